/*
 * Logs a click on the Other tab as an analytics event carrying the activity's session id, and
 * changes no editor state. It takes no arguments and returns Unit.
 */
package editor.removeobject.listeners;

import ixvelio.apq.removf.screen.editor.RemoveObjectActivity;
import androidx.core.os.BundleKt;
import kotlin.TuplesKt;
import analytics.EventLogger;

public final class OtherTabClickAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final RemoveObjectActivity activity;

    public OtherTabClickAction(RemoveObjectActivity removeObjectActivity) {
        super(0);
        this.activity = removeObjectActivity;
    }

    @Override
    public final Object invoke() {
        // The session id is read at click time, not when the action is built.
        EventLogger.instance().tracker.logEvent(null, "EDITOR_CLICK_TAB_OTHER", BundleKt.bundleOf(TuplesKt.to("session_id", this.activity.getSessionId())), false);
        return kotlin.Unit.INSTANCE;
    }
}
