/*
 * Handles seven kinds of click, chosen by the type code: on the rating dialog, an editor dialog,
 * several activities' back buttons, the remove-object redo button, the background-removal save
 * button and the settings share entry. Each case casts target to its expected class. Redo prefers
 * the view model's history over the locally drawn paths. Save either asks for a download tier or
 * saves directly, depending on a feature flag. Any type outside 0 to 6 opens the share dialog from
 * settings.
 */
package app.clicks;

import android.os.Bundle;
import android.view.View;

import java.util.AbstractCollection;
import java.util.Stack;

import config.FeatureConfig;
import databinding.EditorBinding;
import databinding.EditorDrawingBinding;
import databinding.FragmentRemoveBgBinding;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import removebackground.DownloadTierListener;
import removebackground.SaveImageCallback;
import removeobject.RedoJob;
import editor.removeobject.listeners.RemoveObjectViewModel;
import ixvelio.apq.removf.customview.SnapDrawingView;
import ixvelio.apq.removf.screen.anime.effects.EffectSelectionActivity;
import ixvelio.apq.removf.screen.anime.result.AnimeResultActivity;
import ixvelio.apq.removf.screen.editor.RemoveObjectActivity;
import ixvelio.apq.removf.screen.photoeditor.EditorActivity;
import ixvelio.apq.removf.screen.removebg.editor.RemoveBackgroundMainEditorFragment;
import ixvelio.apq.removf.screen.setting.SettingActivity;
import androidx.core.os.BundleKt;
import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import analytics.EventLogger;

public final class NavigationClickListener implements View.OnClickListener {
  public final int type;
  public final Object target;

  public NavigationClickListener(Object target, int type) {
    this.type = type;
    this.target = target;
  }

  @Override
  public final void onClick(View v) {
    switch (this.type) {
      case 0:
        RatingDialogFragment ratingDialog = (RatingDialogFragment) this.target;
        Intrinsics.checkNotNullParameter(ratingDialog, "this$0");
        // Sets a fixed rating of 1; the rating confirm handler treats any positive score other
        // than 5 as a dislike.
        ratingDialog.setRating(1);
        return;
      case 1:
        EditorFragment editorFragment = (EditorFragment) this.target;
        Intrinsics.checkNotNullParameter(editorFragment, "this$0");
        // The listener is optional, and with none set the click does nothing. It receives
        // getDialog(), which is null when the fragment has no dialog.
        EditorFragmentListener editorListener = editorFragment.listener;
        if (editorListener != null) {
          editorListener.onAction(editorFragment.getDialog());
          return;
        }
        return;
      case 2:
        EffectSelectionActivity effectSelectionActivity = (EffectSelectionActivity) this.target;
        Intrinsics.checkNotNullParameter(effectSelectionActivity, "this$0");
        effectSelectionActivity.onBackPressed();
        return;
      case 3:
        AnimeResultActivity animeResultActivity = (AnimeResultActivity) this.target;
        Intrinsics.checkNotNullParameter(animeResultActivity, "this$0");
        animeResultActivity.onBackPressed();
        return;
      case 4:
        RemoveObjectActivity removeObjectActivity = (RemoveObjectActivity) this.target;
        Intrinsics.checkNotNullParameter(removeObjectActivity, "this$0");
        // Redo prefers the view model's history. Only when that redo stack is empty does it fall
        // back to redoing a drawn path on the canvas.
        if (!removeObjectActivity.getViewModel().history.redoStack.isEmpty()) {
          RemoveObjectViewModel viewModel = removeObjectActivity.getViewModel();
          String sessionId = viewModel.getSessionId();
          String originalImageId = viewModel.getOriginalImageId();
          new Bundle();
          Bundle bundle = new Bundle();
          bundle.putString("session_id", sessionId);
          bundle.putString("image_id", originalImageId);
          // The redo event is logged only in this history branch, not when a drawn path is redone.
          EventLogger.instance().tracker.logEvent(null, "EDITOR_CLICK_REDO", bundle, false);
          if (!viewModel.history.redoStack.isEmpty()) {
            // The redo runs as a coroutine in the view model's scope, so the click returns before
            // it completes.
            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RedoJob(viewModel, null));
          }
        } else {
          EditorBinding editorBinding = removeObjectActivity.binding;
          // A binding that was never set throws UninitializedPropertyAccessException naming
          // binding, rather than a NullPointerException.
          if (editorBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
          }
          EditorDrawingBinding editorDrawingBinding = editorBinding.editorDrawingView.binding;
          if (editorDrawingBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
          }
          if (!editorDrawingBinding.snapDrawingView.redoPaths.isEmpty()) {
            EditorBinding redoEditorBinding = removeObjectActivity.binding;
            if (redoEditorBinding == null) {
              Intrinsics.throwUninitializedPropertyAccessException("binding");
              throw null;
            }
            EditorDrawingBinding redoDrawingBinding = redoEditorBinding.editorDrawingView.binding;
            if (redoDrawingBinding == null) {
              Intrinsics.throwUninitializedPropertyAccessException("binding");
              throw null;
            }
            // Redo the last undone drawing path
            SnapDrawingView drawingView = redoDrawingBinding.snapDrawingView;
            Stack redoPaths = drawingView.redoPaths;
            // The stack is checked on the view itself before popping, because pop() on an empty
            // Stack throws EmptyStackException.
            if (!redoPaths.isEmpty()) {
              ((AbstractCollection) drawingView.paths).add(redoPaths.pop());
              drawingView.invalidate();
              Function0<Unit> onPathsChanged = drawingView.onPathsChanged;
              // onPathsChanged is optional and is called only after the path has moved and the
              // view has been invalidated.
              if (onPathsChanged != null) {
                onPathsChanged.invoke();
              }
            }
          }
        }
        return;
      case 5:
        EditorActivity editorActivity = (EditorActivity) this.target;
        Intrinsics.checkNotNullParameter(editorActivity, "this$0");
        editorActivity.onBackPressed();
        return;
      case 6:
        RemoveBackgroundMainEditorFragment removeBackgroundFragment = (RemoveBackgroundMainEditorFragment) this.target;
        Intrinsics.checkNotNullParameter(removeBackgroundFragment, "this$0");
        // The save event is logged before the branch is chosen, so it is recorded on both paths.
        EventLogger.instance().tracker.logEvent(null, "REMOVEBG_RESULT_CLICK_SAVE", new Bundle(), false);
        FeatureConfig.Companion.getClass();
        // When the flag asks for a tier choice, saving waits for the user's pick in a dialog;
        // otherwise the editor saves at once and reports through the callback.
        if (FeatureConfig.shouldSelectDownloadTier()) {
          androidx.fragment.app.FragmentManager childFragmentManager = removeBackgroundFragment.getChildFragmentManager();
          Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
          DownloadTierListener downloadTierListener = new DownloadTierListener(removeBackgroundFragment);
          DownloadEnhanceImageFragment downloadEnhanceImageFragment = new DownloadEnhanceImageFragment();
          // Passes remove_background under BUNDLE_SERVICE as the tier dialog's argument.
          downloadEnhanceImageFragment.setArguments(BundleKt.bundleOf(new Pair<>("BUNDLE_SERVICE", "remove_background")));
          // The tier dialog reports the user's choice to this listener, which is built around the
          // editor fragment.
          downloadEnhanceImageFragment.listener = downloadTierListener;
          // Shown through the child fragment manager, so the dialog belongs to the editor fragment
          // rather than to its activity.
          downloadEnhanceImageFragment.show(childFragmentManager, "DownloadEnhanceImageFragment");
        } else {
          FragmentRemoveBgBinding removeBgBinding = removeBackgroundFragment.binding;
          // checkNotNull throws if the fragment's binding is null at click time.
          Intrinsics.checkNotNull(removeBgBinding);
          SaveImageCallback saveImageCallback = new SaveImageCallback(removeBackgroundFragment);
          removeBgBinding.editorView.saveImage(saveImageCallback);
        }
        return;
      default:
        SettingActivity settingActivity = (SettingActivity) this.target;
        Intrinsics.checkNotNullParameter(settingActivity, "this$0");
        EventLogger.instance().tracker.logEvent(null, "SETTING_CLICK_SHARE", new Bundle(), false);
        ShareDialogFragment shareDialogFragment = new ShareDialogFragment();
        // Each click creates and shows a new share dialog under the same tag.
        shareDialogFragment.show(settingActivity.getSupportFragmentManager(), "ShareDialogFragment");
        return;
    }
  }
}
