package photoeditor.state;

/**
 * Suspend lambda that fetches the editor stickers through the view model.
 */
@wh.e_2(c = "ixvelio.apq.removf.screen.photoeditor.EditorViewModel$loadEditorStickers$result$1", f = "EditorViewModel.kt", l = {}, m = "invokeSuspend")
public final class LoadStickersResultLambda extends wh.h_2 implements ci.l_2 {

    public final EditorViewModel viewModel;

    public LoadStickersResultLambda(EditorViewModel editorViewModel, uh.d_2<? super LoadStickersResultLambda> continuation) {
        super(1, (uh.d_2) continuation);
        this.viewModel = editorViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        // Each invoke builds a fresh instance bound to the given continuation and runs it at once
        // with qh.l_2.a as input.
        LoadStickersResultLambda lambda = new LoadStickersResultLambda(this.viewModel, (uh.d_2) obj);
        return lambda.n(qh.l_2.a);
    }

    @Override
    public final Object n(Object obj) {
        e.b_2.s(obj);
        // The lambda's result is whatever fetchStickers returns. Nothing is kept between calls.
        return this.viewModel.stickerRepository.fetchStickers();
    }
}
