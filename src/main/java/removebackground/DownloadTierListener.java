package removebackground;

import app.base.BaseActivity;
import ixvelio.apq.removf.screen.removebg.editor.RemoveBackgroundMainEditorFragment;

/**
 * The remove-background fragment's answer to the download tier dialog: the pro tier saves
 * straight away for a VIP user; anyone else goes the rewarded-ad way.
 */
public final class DownloadTierListener {
    private final RemoveBackgroundMainEditorFragment fragment;

    public DownloadTierListener(RemoveBackgroundMainEditorFragment fragment) {
        this.fragment = fragment;
    }

    public void onProTierSelected() {
        if (fragment.getActivity() instanceof BaseActivity && ((BaseActivity) fragment.getActivity()).isVip()) {
            fragment.binding.editorView.saveImage(new SaveImageCallback(fragment));
        } else {
            fragment.handleActionClick();
        }
    }
}
