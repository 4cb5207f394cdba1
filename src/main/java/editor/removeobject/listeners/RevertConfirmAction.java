/*
 * Confirms a revert. It logs the popup's revert click with the session id, then launches a
 * RevertTask coroutine in the view model's scope to do the revert. It returns at once without
 * waiting for the task.
 */
package editor.removeobject.listeners;

import ixvelio.apq.removf.screen.editor.RemoveObjectActivity;
import androidx.core.os.BundleKt;
import androidx.lifecycle.ViewModelKt;
import kotlin.TuplesKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import analytics.EventLogger;

public final class RevertConfirmAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final RemoveObjectActivity activity;

    public RevertConfirmAction(RemoveObjectActivity removeObjectActivity) {
        super(0);
        this.activity = removeObjectActivity;
    }

    @Override
    public final Object invoke() {
        RemoveObjectActivity removeObjectActivity = this.activity;
        // The event is logged before the revert starts, so it is recorded even if the task later
        // fails.
        EventLogger.instance().tracker.logEvent(null, "POPUP_REVERT_CLICK_REVERT", BundleKt.bundleOf(TuplesKt.to("session_id", removeObjectActivity.getSessionId())), false);
        RemoveObjectViewModel viewModel = removeObjectActivity.getViewModel();
        // getClass() throws NullPointerException if getViewModel returned null, before any
        // coroutine is launched.
        viewModel.getClass();
        // Run the revert in the view model's coroutine scope.
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RevertTask(viewModel, null));
        return kotlin.Unit.INSTANCE;
    }
}
