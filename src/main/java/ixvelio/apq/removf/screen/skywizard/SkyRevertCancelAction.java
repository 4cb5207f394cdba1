/*
 * A shared Function0 instance for the cancel button of the revert popup; invoking it logs one
 * analytics event with an empty bundle and returns Unit without changing any state.
 */
package ixvelio.apq.removf.screen.skywizard;

import android.os.Bundle;
import analytics.EventLogger;

/** Cancel of the sky revert popup: only logged, the results stay. */
public final class SkyRevertCancelAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public static final SkyRevertCancelAction INSTANCE = new SkyRevertCancelAction();

    public SkyRevertCancelAction() {
        super(0);
    }

    @Override
    public final Object invoke() {
        EventLogger.instance().tracker.logEvent(null, "SKY_EDITOR_REVERT_CLICK_CANCEL", new Bundle(), false);
        return kotlin.Unit.INSTANCE;
    }
}
