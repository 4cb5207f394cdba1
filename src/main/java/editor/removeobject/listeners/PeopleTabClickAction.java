package editor.removeobject.listeners;

import ixvelio.apq.removf.screen.editor.RemoveObjectActivity;
import androidx.core.os.BundleKt;
import kotlin.TuplesKt;
import analytics.EventLogger;

public final class PeopleTabClickAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final RemoveObjectActivity activity;

    public PeopleTabClickAction(RemoveObjectActivity removeObjectActivity) {
        super(0);
        this.activity = removeObjectActivity;
    }

    @Override
    public final Object invoke() {
        // Passes the event name, with a bundle holding only the session id, to EventLogger. No editor
        // state changes.
        EventLogger.instance().tracker.logEvent(null, "EDITOR_CLICK_TAB_PEOPLE", BundleKt.bundleOf(TuplesKt.to("session_id", this.activity.getSessionId())), false);
        return kotlin.Unit.INSTANCE;
    }
}
