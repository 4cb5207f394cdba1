/*
 * Resume record for EditorViewModel.loadEditorStickers: the last result, a label counter and a
 * view model slot, with the owner fixed at construction.
 */
package photoeditor.state;

import ixvelio.apq.removf.screen.photoeditor.EditorViewModel;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "ixvelio.apq.removf.screen.photoeditor.EditorViewModel", f = "EditorViewModel.kt", l = {256}, m = "loadEditorStickers")
public final class LoadEditorStickersContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public Object result;
    public int label;
    public EditorViewModel viewModel;
    public final EditorViewModel owner;

    public LoadEditorStickersContinuation(EditorViewModel editorViewModel, kotlin.coroutines.Continuation<? super LoadEditorStickersContinuation> continuation) {
        super((kotlin.coroutines.Continuation) continuation);
        this.owner = editorViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label makes loadEditorStickers, called again with this same
        // object, treat the call as a resumption rather than a fresh call.
        this.label |= Integer.MIN_VALUE;
        return EditorViewModel.loadEditorStickers(this.owner, this);
    }
}
