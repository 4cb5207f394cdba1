/*
 * Connects the download dialog's Listener callbacks to the sky wizard: openPremiumPlan goes to the
 * activity's own openPremiumPlan, and onSaveRequested calls save on the activity's view model.
 */
package ixvelio.apq.removf.screen.skywizard;

import app.clicks.DownloadEnhanceImageFragment;

/** Tier choice of the sky save dialog: the free tier saves, the pro tier goes to the premium plan screen. */
public final class SkyDownloadListener implements DownloadEnhanceImageFragment.Listener {
    public final SkyWizardActivity activity;

    public SkyDownloadListener(SkyWizardActivity skyWizardActivity) {
        this.activity = skyWizardActivity;
    }

    @Override
    public final void openPremiumPlan() {
        this.activity.openPremiumPlan();
    }

    @Override
    public final void onSaveRequested() {
        this.activity.getViewModel().save();
    }
}
