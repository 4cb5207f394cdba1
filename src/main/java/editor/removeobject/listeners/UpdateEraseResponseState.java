/*
 * Holds the state of a suspended updateEraseResponse call on the view model, as a Kotlin
 * continuation. On resumption, it records the result and calls updateEraseResponse again, passing
 * itself as the continuation.
 */
package editor.removeobject.listeners;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "ixvelio.apq.removf.screen.editor.RemoveObjectViewModel", f = "RemoveObjectViewModel.kt", l = 409, m = "updateEraseResponse")
public final class UpdateEraseResponseState extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public RemoveObjectViewModel model;
    public Object result;
    public int label;
    public final RemoveObjectViewModel viewModel;

    public UpdateEraseResponseState(RemoveObjectViewModel removeObjectViewModel, kotlin.coroutines.Continuation<? super UpdateEraseResponseState> continuation) {
        super((kotlin.coroutines.Continuation) continuation);
        this.viewModel = removeObjectViewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Store the resumed result, flag the resumption and re-enter the suspend function.
        this.result = result;
        // Setting the sign bit leaves the low bits of label intact; for example, label 1 becomes
        // 0x80000001.
        this.label |= Integer.MIN_VALUE;
        return RemoveObjectViewModel.updateEraseResponse(this.viewModel, null, null, this);
    }
}
