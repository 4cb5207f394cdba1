/*
 * Handles the feedback's bad button: for type 1 it logs EDITOR_FEEDBACK_CLICK_BAD with the
 * activity's session id, then closes the message; any other type does nothing.
 */
package editor.removeobject.listeners;

import android.view.View;

import ixvelio.apq.removf.screen.editor.RemoveObjectActivity;
import androidx.core.os.BundleKt;
import kotlin.TuplesKt;
import analytics.EventLogger;

/**
 * The feedback view's "bad" button; type 1 is the remove-objects screen: sends the event and
 * closes the message.
 */
public final class BadClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;

    public BadClickListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        if (this.type == 1) {
            // With type 1, target must be a RemoveObjectActivity, or this cast throws
            // ClassCastException.
            RemoveObjectActivity activity = (RemoveObjectActivity) this.target;
            EventLogger.instance().tracker.logEvent(null, "EDITOR_FEEDBACK_CLICK_BAD", BundleKt.bundleOf(TuplesKt.to("session_id", activity.getSessionId())), false);
            activity.closeMessage();
        }
    }
}
