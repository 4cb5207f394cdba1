/*
 * Handles the choices in the download tier dialog for the remove-background editor fragment. A
 * save request, or the pro tier chosen by a VIP user, renders the editor image through saveImage
 * with a SaveImageCallback. The pro tier chosen by anyone else goes to the fragment's
 * handleActionClick, and the premium plan choice opens PremiumPlanActivity.
 */
package removebackground;

import android.content.Intent;

import app.base.BaseActivity;
import app.clicks.DownloadEnhanceImageFragment;
import ixvelio.apq.removf.screen.premium.PremiumPlanActivity;
import ixvelio.apq.removf.screen.removebg.editor.RemoveBackgroundMainEditorFragment;

/**
 * The remove-background fragment's answer to the download tier dialog: the pro tier saves
 * straight away for a VIP user; anyone else goes the rewarded-ad way.
 */
public final class DownloadTierListener implements DownloadEnhanceImageFragment.Listener {
    private final RemoveBackgroundMainEditorFragment fragment;

    public DownloadTierListener(RemoveBackgroundMainEditorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void openPremiumPlan() {
        // The extra tells the plan screen that the user came from remove-background.
        fragment.startActivity(new Intent(fragment.requireContext(), PremiumPlanActivity.class).putExtra(PremiumPlanActivity.EXTRA_SOURCE, "remove_background"));
    }

    @Override
    public void onSaveRequested() {
        // The editor renders its bitmap and passes it to SaveImageCallback, which has the
        // fragment's view model save it.
        fragment.binding.editorView.saveImage(new SaveImageCallback(fragment));
    }

    @Override
    public void onProTierSelected() {
        // A null activity, or one that is not a BaseActivity, counts as not VIP and takes the
        // handleActionClick branch.
        if (fragment.getActivity() instanceof BaseActivity && ((BaseActivity) fragment.getActivity()).isVip()) {
            fragment.binding.editorView.saveImage(new SaveImageCallback(fragment));
        } else {
            fragment.handleActionClick();
        }
    }
}
