package photoeditor.state;

@wh.e_2(c = "ixvelio.apq.removf.screen.photoeditor.EditorViewModel", f = "EditorViewModel.kt", l = {256}, m = "loadEditorStickers")
public final class LoadEditorStickersContinuation extends wh.c_2 {

    public Object result;
    public int label;
    public EditorViewModel viewModel;
    // The view model that loadEditorStickers is re-entered with when this frame resumes.
    public final EditorViewModel owner;

    public LoadEditorStickersContinuation(EditorViewModel editorViewModel, kotlin.coroutines.Continuation<? super LoadEditorStickersContinuation> continuation) {
        super((kotlin.coroutines.Continuation) continuation);
        this.owner = editorViewModel;
    }

    @Override
    public final Object n(Object obj) {
        this.result = obj;
        // Sets the sign bit of label, then re-enters loadEditorStickers with this object as its
        // continuation.
        this.label |= Integer.MIN_VALUE;
        return EditorViewModel.loadEditorStickers(this.owner, this);
    }
}
