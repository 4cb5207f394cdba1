/*
 * A Function0 bound to one activity for the confirm button of the revert popup: invoking it first
 * logs the revert event, then calls revert on the activity's view model, and returns Unit.
 */
package ixvelio.apq.removf.screen.skywizard;

import android.os.Bundle;
import analytics.EventLogger;

/** Confirm of the sky revert popup: drops every sky result. */
public final class SkyRevertConfirmAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final SkyWizardActivity activity;

    public SkyRevertConfirmAction(SkyWizardActivity skyWizardActivity) {
        super(0);
        this.activity = skyWizardActivity;
    }

    @Override
    public final Object invoke() {
        EventLogger.instance().tracker.logEvent(null, "SKY_EDITOR_REVERT_CLICK_REVERT", new Bundle(), false);
        this.activity.getViewModel().revert();
        return kotlin.Unit.INSTANCE;
    }
}
