package editor.removeobject.listeners;

import ixvelio.apq.removf.screen.editor.RemoveObjectActivity;

public final class RevertConfirmAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final RemoveObjectActivity activity;

    public RevertConfirmAction(RemoveObjectActivity removeObjectActivity) {
        super(0);
        this.activity = removeObjectActivity;
    }

    @Override
    public final Object invoke() {
        RemoveObjectActivity removeObjectActivity = this.activity;
        // The event is sent before the revert is launched, so it goes out even if the revert later
        // fails.
        jc.a_2.a().a.b(null, "POPUP_REVERT_CLICK_REVERT", b6.k_2.c("session_id", removeObjectActivity.getSessionId()), false);
        RemoveObjectViewModel viewModel = removeObjectActivity.getViewModel();
        viewModel.getClass();
        // Run the revert in the view model's coroutine scope.
        kotlinx.coroutines.h_2.g(b0.a_2.f(viewModel), null, 0, new RevertTask(viewModel, null), 3);
        return kotlin.Unit.INSTANCE;
    }
}
