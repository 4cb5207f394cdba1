/*
 * Logs that the revert popup was cancelled, tagging the event with the activity's session id;
 * nothing is reverted and no editor state changes.
 */
package editor.removeobject.listeners;

import ixvelio.apq.removf.screen.editor.RemoveObjectActivity;
import androidx.core.os.BundleKt;
import kotlin.TuplesKt;
import analytics.EventLogger;

public final class RevertCancelAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final RemoveObjectActivity activity;

    public RevertCancelAction(RemoveObjectActivity removeObjectActivity) {
        super(0);
        this.activity = removeObjectActivity;
    }

    @Override
    public final Object invoke() {
        // The session id is fetched each time the action runs, so it reflects the current session.
        EventLogger.instance().tracker.logEvent(null, "POPUP_REVERT_CLICK_CANCEL", BundleKt.bundleOf(TuplesKt.to("session_id", this.activity.getSessionId())), false);
        return kotlin.Unit.INSTANCE;
    }
}
