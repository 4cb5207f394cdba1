package photoeditor.state;

import ixvelio.apq.removf.screen.photoeditor.EditorViewModel;
import kotlin.ResultKt;

/**
 * Suspend lambda that fetches the editor stickers through the view model.
 */
@kotlin.coroutines.jvm.internal.DebugMetadata(c = "ixvelio.apq.removf.screen.photoeditor.EditorViewModel$loadEditorStickers$result$1", f = "EditorViewModel.kt", l = {}, m = "invokeSuspend")
public final class LoadStickersResultLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function1<Object, Object> {

    public final EditorViewModel viewModel;

    public LoadStickersResultLambda(EditorViewModel editorViewModel, kotlin.coroutines.Continuation<? super LoadStickersResultLambda> continuation) {
        super(1, (kotlin.coroutines.Continuation) continuation);
        this.viewModel = editorViewModel;
    }

    @Override
    public final Object invoke(Object completion) {
        // Each invoke builds a fresh instance bound to the given continuation and runs it at once
        // with kotlin.Unit.INSTANCE as input.
        LoadStickersResultLambda lambda = new LoadStickersResultLambda(this.viewModel, (kotlin.coroutines.Continuation) completion);
        return lambda.invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // The lambda's result is whatever fetchStickers returns. Nothing is kept between calls.
        return this.viewModel.stickerRepository.fetchStickers();
    }
}
