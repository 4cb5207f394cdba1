/*
 * Routes clicks from several screens through one listener. Each instance holds a target and a
 * click type, and onClick casts the target to the class that type expects and runs its action.
 * Actions include giving the rating dialog three stars, saving or offering download options in the
 * editors, toggling a setting and closing or backing out of a screen. The remove-object and
 * photo-editor save branches first block on a coroutine that reports whether the user is a pro
 * user. They then either save at once or show a selection fragment. The whole switch sits inside a
 * try block whose catch rethrows any throwable unchanged through sneakyThrow.
 */
package app.clicks;

import android.os.Bundle;
import android.view.View;

import com.google.android.material.switchmaterial.SwitchMaterial;

import kotlin.Pair;
import kotlin.coroutines.EmptyCoroutineContext;

import analytics.EventLogger;

import app.coroutines.IsProUserJob;

import config.SkyWizardConfig;

import databinding.FragmentRemoveBgBinding;
import databinding.SettingBinding;

import editor.removeobject.listeners.ObjectTier;
import editor.removeobject.listeners.RemoveObjectViewModel;
import editor.removeobject.listeners.TierCancelListener;
import editor.removeobject.listeners.TierSelectListener;

import premium.PremiumFragment;

import removebg.RemoveBgCropListener;

import ixvelio.apq.removf.screen.anime.result.AnimeResultActivity;
import ixvelio.apq.removf.screen.editor.RemoveObjectActivity;
import ixvelio.apq.removf.screen.enhance.EnhanceImageActivity;
import ixvelio.apq.removf.screen.photoeditor.EditorActivity;
import ixvelio.apq.removf.screen.picker.ImagePickerActivity;
import ixvelio.apq.removf.screen.removebg.editor.RemoveBackgroundMainEditorFragment;
import ixvelio.apq.removf.screen.setting.SettingActivity;
import ixvelio.apq.removf.screen.skywizard.SkyDownloadListener;
import ixvelio.apq.removf.screen.skywizard.SkyWizardActivity;

import util.BundleHelper;
import androidx.core.os.BundleKt;
import kotlinx.coroutines.BuildersKt;

// Shared click listener for several screens; the click type selects the action.
public final class ScreenSecondaryClickListener implements View.OnClickListener {
    /**
     * Fixed at construction. It picks both the branch and the class target is cast to.
     */
    public final int clickType;
    public final Object target;

    public ScreenSecondaryClickListener(Object target, int type) {
        this.clickType = type;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The catch covers every branch, so a ClassCastException from a mismatched target is
        // rethrown the same way as any other throwable.
        try {
            switch (clickType) {
                case 0: {
                    RatingDialogFragment fragment = (RatingDialogFragment) target;
                    fragment.setRating(3);
                    return;
                }
                case 1: {
                    AnimeResultActivity activity = (AnimeResultActivity) target;
                    activity.getViewModel().setMode(1);
                    return;
                }
                case 2: {
                    RemoveObjectActivity activity = (RemoveObjectActivity) target;
                    RemoveObjectViewModel viewModel = activity.getViewModel();
                    // The first-save event is sent only once per view model, because the flag is
                    // cleared right after logging.
                    if (viewModel.isFirstSave) {
                        Bundle bundle = BundleHelper.createBundle("session_id", viewModel.getSessionId());
                        EventLogger.instance().tracker.logEvent(null, "FIRST_TIME_CLICK_SAVE", bundle, false);
                        viewModel.isFirstSave = false;
                    }
                    // runBlocking holds the clicking thread until the pro check returns. Pro users
                    // save straight away at the BEST tier. Everyone else is shown the tier picker.
                    if ((Boolean) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, new IsProUserJob(null))) {
                        activity.getViewModel().saveImage(ObjectTier.BEST);
                    } else {
                        String sessionId = activity.getSessionId();
                        String imageId = activity.getViewModel().getImageId();
                        new Bundle();
                        Bundle bundle = new Bundle();
                        bundle.putString("session_id", sessionId);
                        bundle.putString("image_id", imageId);
                        bundle.putAll(BundleKt.bundleOf(new Pair<>("service_mode", "remove_object")));
                        // Logged before the picker is shown, carrying the session id, the image id
                        // and the service mode.
                        EventLogger.instance().tracker.logEvent(null, "POPUP_SELECT_TIER_LAUNCH", bundle, false);
                        String argSessionId = activity.getSessionId();
                        Bundle arguments = new Bundle();
                        // The session id goes in the arguments bundle. The select and cancel
                        // callbacks are set directly as fields on the fragment instance.
                        arguments.putSerializable("ARG_SESSION_ID", argSessionId);
                        DownloadImageSelectionFragment fragment = new DownloadImageSelectionFragment();
                        fragment.setArguments(arguments);
                        fragment.onSelectTier = new TierSelectListener(activity);
                        fragment.onCancel = new TierCancelListener(activity);
                        // The tag lets the fragment manager look this dialog up by name.
                        fragment.show(activity.getSupportFragmentManager(), "DownloadImageSelectionFragment");
                    }
                    return;
                }
                case 3: {
                    EnhanceImageActivity activity = (EnhanceImageActivity) target;
                    activity.onBackPressed();
                    return;
                }
                case 4: {
                    EditorActivity activity = (EditorActivity) target;
                    // Same blocking pro check as type 2. The save event below is logged on both
                    // paths.
                    if ((Boolean) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, new IsProUserJob(null))) {
                        activity.saveImage();
                    } else {
                        // Users who are not pro get the download fragment, created with the source
                        // name editor.
                        DownloadEnhanceImageFragment.Companion.newInstance("editor").show(activity.getSupportFragmentManager(), "DownloadEnhanceImageFragment");
                    }
                    Bundle bundle = new Bundle();
                    EventLogger.instance().tracker.logEvent(null, "LOCAL_EDITOR_CLICK_SAVE", bundle, false);
                    return;
                }
                case 5: {
                    ImagePickerActivity activity = (ImagePickerActivity) target;
                    activity.setAlbumVisible(false);
                    return;
                }
                case 6: {
                    PremiumFragment fragment = (PremiumFragment) target;
                    // finish only requests closing, so the back event below is still logged.
                    fragment.requireActivity().finish();
                    EventLogger.instance().tracker.logEvent(null, "PREMIUM_PLAN_CLICK_BACK", new Bundle(), false);
                    return;
                }
                case 7: {
                    RemoveBackgroundMainEditorFragment fragment = (RemoveBackgroundMainEditorFragment) target;
                    FragmentRemoveBgBinding binding = fragment.binding;
                    RemoveBgCropListener cropListener = new RemoveBgCropListener(fragment);
                    // Cropping starts on the editor view, with a listener built around this
                    // fragment.
                    binding.editorView.startCrop(cropListener);
                    EventLogger.instance().tracker.logEvent(null, "REMOVEBG_RESULT_CLICK_CROP", new Bundle(), false);
                    return;
                }
                case 8: {
                    SettingActivity activity = (SettingActivity) target;
                    SettingBinding binding = activity.binding;
                    SwitchMaterial settingSwitch = binding.settingSwitch;
                    // Flips the switch to the opposite state. Any checked-change listener on the
                    // switch runs as if the user had toggled it.
                    settingSwitch.setChecked(!settingSwitch.isChecked());
                    return;
                }
                default: {
                    // Any type outside 0 to 8 lands here. The save click is logged first, then a
                    // config flag chooses between the download options dialog and a direct save.
                    SkyWizardActivity activity = (SkyWizardActivity) target;
                    Bundle bundle = new Bundle();
                    EventLogger.instance().tracker.logEvent(null, "SKY_EDITOR_CLICK_SAVE", bundle, false);
                    if (SkyWizardConfig.shouldShowDownloadOptions()) {
                        androidx.fragment.app.FragmentManager fragmentManager = activity.getSupportFragmentManager();
                        SkyDownloadListener downloadListener = new SkyDownloadListener(activity);
                        DownloadEnhanceImageFragment fragment = DownloadEnhanceImageFragment.Companion.newInstance("sky_wizard");
                        // Only this path attaches a listener to the download fragment. The editor
                        // path in type 4 shows it without one.
                        fragment.listener = downloadListener;
                        fragment.show(fragmentManager, "DownloadEnhanceImageFragment");
                    } else {
                        activity.getViewModel().save();
                    }
                    return;
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions from the blocking coroutine call without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Type erasure makes this cast a no-op, so the original throwable is rethrown as it is.
        // The method never returns normally, and its RuntimeException return type only lets
        // callers write throw.
        throw (T) thrown;
    }
}
