/*
 * A no-argument Kotlin lambda, run when the tier dialog is dismissed, that logs one analytics
 * event tagged with the activity's session id and returns Unit, leaving the activity's state as it
 * was.
 */
package editor.removeobject.listeners;

import ixvelio.apq.removf.screen.editor.RemoveObjectActivity;
import androidx.core.os.BundleKt;
import kotlin.TuplesKt;
import analytics.EventLogger;

/**
 * The tier dialog was closed without a choice: only the event is sent.
 */
public final class TierCancelListener extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final RemoveObjectActivity activity;

    public TierCancelListener(RemoveObjectActivity removeObjectActivity) {
        super(0);
        this.activity = removeObjectActivity;
    }

    @Override
    public final Object invoke() {
        // The session id is read when the lambda runs, not when it is built, so the event carries
        // the activity's current session.
        EventLogger.instance().tracker.logEvent(null, "POPUP_SELECT_TIER_CLICK_CANCEL", BundleKt.bundleOf(TuplesKt.to("session_id", this.activity.getSessionId())), false);
        return kotlin.Unit.INSTANCE;
    }
}
