/*
 * Dispatches clicks from many unrelated screens. Each instance stores a target object and a click
 * type, and onClick switches on the type, casts the target to that branch's screen class and runs
 * the screen's action. Type 0 gives the rating dialog two stars. Types 1 to 8 drive editor,
 * result, picker, premium and background-removal screens. Every other value falls to the sky
 * wizard branch. Several branches log an analytics event or open a confirmation dialog through
 * DialogHelper. Callers must pair each type with the matching target class, because a mismatch
 * throws ClassCastException only when the view is clicked.
 */
package app.clicks;

import android.os.Bundle;
import android.view.View;

import kotlin.Pair;

import kotlinx.coroutines.flow.MutableStateFlow;

import analytics.EventLogger;

import animeresult.AnimeResultTask;

import app.base.DialogHelper;

import billing.PremiumPlan;

import databinding.FragmentRemoveBgBinding;
import databinding.ImagePickerBinding;

import editor.removeobject.listeners.RevertCancelAction;
import editor.removeobject.listeners.RevertConfirmAction;

import photoeditor.state.EditorRevertCancelAction;
import photoeditor.state.EditorRevertConfirmAction;

import premium.PremiumFragment;

import removebg.RemoveBgState;
import removebg.RemoveBgViewModel;

import ixvelio.apq.removf.R;
import ixvelio.apq.removf.screen.anime.result.AnimeResultActivity;
import ixvelio.apq.removf.screen.editor.RemoveObjectActivity;
import ixvelio.apq.removf.screen.photoeditor.EditorActivity;
import ixvelio.apq.removf.screen.picker.ImagePickerActivity;
import ixvelio.apq.removf.screen.removebg.customview.BrushImageView;
import ixvelio.apq.removf.screen.removebg.editbackground.BackgroundSelectionController;
import ixvelio.apq.removf.screen.removebg.editor.RemoveBackgroundMainEditorFragment;
import ixvelio.apq.removf.screen.skywizard.SkyRevertCancelAction;
import ixvelio.apq.removf.screen.skywizard.SkyRevertConfirmAction;
import ixvelio.apq.removf.screen.skywizard.SkyWizardActivity;

import subscription.PremiumViewModel;

import util.BundleHelper;
import androidx.core.os.BundleKt;
import androidx.lifecycle.LifecycleOwnerKt;

// Shared click listener for several screens; the click type selects the action.
public final class ScreenClickListener implements View.OnClickListener {
    /**
     * Fixed at construction. It decides both the branch taken and the class that target is cast
     * to.
     */
    public final int clickType;
    /**
     * Declared as Object so one listener class can serve many screens. Each branch casts it to its
     * own type.
     */
    public final Object target;

    public ScreenClickListener(Object target, int type) {
        this.clickType = type;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (clickType) {
            case 0: {
                // Type 0 is the rating dialog's second star.
                RatingDialogFragment fragment = (RatingDialogFragment) target;
                fragment.setRating(2);
                return;
            }
            case 1: {
                EditorFragment fragment = (EditorFragment) target;
                // The listener is optional: with none set, the click does nothing. It receives the
                // fragment's current dialog, which can be null.
                EditorFragmentListener listener = fragment.listener;
                if (listener != null) {
                    listener.onAction(fragment.getDialog());
                }
                return;
            }
            case 2: {
                AnimeResultActivity activity = (AnimeResultActivity) target;
                // The task goes into the activity's lifecycle scope and runs only while the
                // activity is at least resumed. reload is called right away and does not wait for
                // the task.
                LifecycleOwnerKt.getLifecycleScope(activity).launchWhenResumed(new AnimeResultTask(activity, null));
                activity.getViewModel().reload();
                return;
            }
            case 3: {
                RemoveObjectActivity activity = (RemoveObjectActivity) target;
                Bundle bundle = BundleHelper.createBundle("session_id", activity.getSessionId());
                // This click is logged even when there is nothing to revert and no popup follows.
                EventLogger.instance().tracker.logEvent(null, "EDITOR_CLICK_REVERT", bundle, false);
                // The revert popup is only offered when there are edits to undo.
                if (activity.getViewModel().history.hasChanges()) {
                    Bundle launchBundle = BundleHelper.createBundle("session_id", activity.getSessionId());
                    EventLogger.instance().tracker.logEvent(null, "POPUP_REVERT_LAUNCH", launchBundle, false);
                    String title = activity.getString(R.string.popup_revert_title);
                    String body = activity.getString(R.string.popup_revert_body);
                    String button = activity.getString(R.string.popup_revert_button);
                    DialogHelper.showConfirmDialog(activity, title, body, button, new RevertConfirmAction(activity), new RevertCancelAction(activity), 4);
                }
                return;
            }
            case 4: {
                EditorActivity activity = (EditorActivity) target;
                Bundle bundle = new Bundle();
                EventLogger.instance().tracker.logEvent(null, "LOCAL_EDITOR_CLICK_RESET", bundle, false);
                String title = activity.getString(R.string.popup_revert_title);
                String body = activity.getString(R.string.popup_revert_body);
                String button = activity.getString(R.string.popup_revert_button);
                // Unlike the remove-object revert in type 3, this reset popup is shown without
                // checking for edits.
                DialogHelper.showConfirmDialog(activity, title, body, button, new EditorRevertConfirmAction(activity), EditorRevertCancelAction.INSTANCE, 4);
                return;
            }
            case 5: {
                ImagePickerActivity activity = (ImagePickerActivity) target;
                ImagePickerBinding binding = activity.binding;
                View layoutAlbum = binding.layoutAlbum;
                // 0 is View.VISIBLE, so a visible album list is hidden and an invisible or gone
                // one is shown.
                activity.setAlbumVisible(!(layoutAlbum.getVisibility() == 0));
                return;
            }
            case 6: {
                PremiumFragment fragment = (PremiumFragment) target;
                PremiumPlan plan = fragment.selectedPlan;
                String productId = plan.getProductId();
                Bundle bundle = new Bundle();
                bundle.putAll(BundleKt.bundleOf(new Pair<>("product_id", productId)));
                // The product id is logged before the purchase is started, so the event is
                // recorded whatever the purchase's outcome.
                EventLogger.instance().tracker.logEvent(null, "PREMIUM_PLAN_CLICK_SUBSCRIBE", bundle, false);
                ((PremiumViewModel) fragment.viewModelLazy.getValue()).purchase(fragment.requireActivity(), plan);
                return;
            }
            case 7:
                // The controller handles the click and also receives the view that was clicked.
                BackgroundSelectionController.handleClick((BackgroundSelectionController) target, view);
                return;
            case 8: {
                RemoveBackgroundMainEditorFragment fragment = (RemoveBackgroundMainEditorFragment) target;
                FragmentRemoveBgBinding binding = fragment.binding;
                BrushImageView brushImageView = binding.editorView.binding.brushImageView;
                // Clearing both lists removes every brush stroke and any redo history. invalidate
                // makes the view redraw without them.
                brushImageView.paths.clear();
                brushImageView.redoStack.clear();
                brushImageView.invalidate();
                kotlin.jvm.functions.Function2 onHistoryChanged = brushImageView.onHistoryChanged;
                // The history callback gets the now-empty lists so whatever shows undo and redo
                // can update. The callback may be unset.
                if (onHistoryChanged != null) {
                    onHistoryChanged.invoke(brushImageView.paths, brushImageView.redoStack);
                }
                RemoveBgViewModel viewModel = fragment.getViewModel();
                MutableStateFlow state = viewModel.state;
                String sourceImage = ((RemoveBgState) state.getValue()).sourceImage;
                String maskImage = ((RemoveBgState) state.getValue()).maskImage;
                // The image is reloaded only when both the source and mask paths are known.
                // Otherwise only the strokes are cleared.
                if (sourceImage != null && maskImage != null) {
                    viewModel.loadImage(sourceImage, maskImage, null, true);
                }
                Bundle bundle = new Bundle();
                EventLogger.instance().tracker.logEvent(null, "REMOVEBG_RESULT_CLICK_RESET", bundle, false);
                return;
            }
            default: {
                // Any type outside 0 to 8, including negative values, lands here, so an unexpected
                // type casts the target to SkyWizardActivity.
                SkyWizardActivity activity = (SkyWizardActivity) target;
                String title = activity.getString(R.string.popup_revert_title);
                String body = activity.getString(R.string.popup_revert_body);
                String button = activity.getString(R.string.popup_revert_button);
                DialogHelper.showConfirmDialog(activity, title, body, button, new SkyRevertConfirmAction(activity), SkyRevertCancelAction.INSTANCE, 4);
                // Both events are logged after the dialog is requested.
                EventLogger.instance().tracker.logEvent(null, "SKY_EDITOR_CLICK_REVERT", new Bundle(), false);
                EventLogger.instance().tracker.logEvent(null, "SKY_EDITOR_REVERT_LAUNCH", new Bundle(), false);
                return;
            }
        }
    }
}
