/*
 * Runs one of nine click actions, chosen by the type code fixed at construction, on the screen or
 * view held in target. Each case casts target to the class it expects, so a listener built with a
 * mismatched pair throws ClassCastException on the first click. The cases log analytics events
 * through EventLogger, dismiss dialogs, start intents, or call into view models and custom views.
 * Any type outside 0 to 7 falls through to the redo handler of the background-removal editor.
 */
package app.clicks;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.ironsource.mediationsdk.IronSource;

import java.util.Stack;

import databinding.FragmentRemoveBgBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import removebackground.EditBackgroundViewModel;
import removebackground.EditHistory;
import ixvelio.apq.removf.R;
import ixvelio.apq.removf.IxveLioApplication;
import ixvelio.apq.removf.screen.anime.result.AnimeResultActivity;
import ixvelio.apq.removf.screen.developer.DeveloperActivity;
import ixvelio.apq.removf.screen.editor.RemoveObjectActivity;
import ixvelio.apq.removf.screen.enhance.EnhanceImageActivity;
import ixvelio.apq.removf.screen.photoeditor.view.EditorGraphicView;
import ixvelio.apq.removf.screen.premium.PremiumPlanActivity;
import ixvelio.apq.removf.screen.removebg.customview.BrushImageView;
import ixvelio.apq.removf.screen.removebg.editor.RemoveBackgroundMainEditorFragment;
import analytics.EventLogger;

public final class DispatchClickListener implements View.OnClickListener {
  /**
   * Selects the branch in onClick: values 0 to 7 each have their own case, and every other value
   * takes the default redo branch.
   */
  public final int type;
  /**
   * The object the chosen branch acts on. It is stored untyped and cast in onClick, so its class
   * must match the type code.
   */
  public final Object target;

  public DispatchClickListener(Object target, int type) {
    this.type = type;
    this.target = target;
  }

  @Override
  public final void onClick(View v) {
    switch (this.type) {
      case 0:
        PermissionDialogFragment permissionDialog = (PermissionDialogFragment) this.target;
        // Throws if the target is null, before any analytics or dialog work starts.
        Intrinsics.checkNotNullParameter(permissionDialog, "this$0");
        EventLogger.instance().tracker.logEvent(null, "POPUP_PERMISSION_CLICK_GO_SETTING", new Bundle(), false);
        permissionDialog.dismiss();
        // The go-setting callback is optional and runs only after the analytics event and
        // dismiss().
        Function0<Unit> onGoSettingClick = permissionDialog.onGoSettingClick;
        if (onGoSettingClick != null) {
          onGoSettingClick.invoke();
        }
        return;
      case 1:
        ShareDialogFragment shareDialog = (ShareDialogFragment) this.target;
        Intrinsics.checkNotNullParameter(shareDialog, "this$0");
        // The app's store page address is passed as the format argument of the localized sharing
        // message.
        String shareMessage = shareDialog.getString(R.string.popup_sharing_message, "https://play.google.com/store/apps/details?id=ixvelio.apq.removf");
        Intent shareIntent = new Intent().setAction("android.intent.action.SEND");
        shareIntent.putExtra("android.intent.extra.TEXT", shareMessage);
        shareIntent.setType("text/plain");
        // A chooser with no title lets the user pick which app receives the plain-text message.
        shareDialog.startActivity(Intent.createChooser(shareIntent, null));
        EventLogger.instance().tracker.logEvent(null, "POPUP_SHARE_APP_CLICK_SHARE", new Bundle(), false);
        Function0<Unit> onShareListener = shareDialog.onShareListener;
        if (onShareListener != null) {
          onShareListener.invoke();
        }
        // The submitted_sharing flag is saved in the snap_edit preferences with apply(), which
        // writes in the background without blocking the click.
        IxveLioApplication.Companion.getInstance().getSharedPreferences("snap_edit", Context.MODE_PRIVATE).edit().putBoolean("submitted_sharing", true).apply();
        // dismissAllowingStateLoss lets the dialog close even if the fragment's state has already
        // been saved.
        shareDialog.dismissAllowingStateLoss();
        return;
      case 2:
        AnimeResultActivity animeResultActivity = (AnimeResultActivity) this.target;
        Intrinsics.checkNotNullParameter(animeResultActivity, "this$0");
        // Passes a fixed action code to the result view model; the other listeners on this screen
        // pass codes 1 and 3.
        animeResultActivity.getViewModel().selectAction(4);
        return;
      case 3:
        DeveloperActivity developerActivity = (DeveloperActivity) this.target;
        Intrinsics.checkNotNullParameter(developerActivity, "this$0");
        // Opens the IronSource test suite, with the developer screen as the host activity.
        IronSource.launchTestSuite(developerActivity);
        return;
      case 4:
        RemoveObjectActivity removeObjectActivity = (RemoveObjectActivity) this.target;
        Intrinsics.checkNotNullParameter(removeObjectActivity, "this$0");
        removeObjectActivity.getViewModel().cancelCurrentJob();
        return;
      case 5:
        EnhanceImageActivity enhanceImageActivity = (EnhanceImageActivity) this.target;
        Intrinsics.checkNotNullParameter(enhanceImageActivity, "this$0");
        EventLogger.instance().tracker.logEvent(null, "TUTORIAL_VIEW_SELECT_MODEL_CLICK_DISMISS", new Bundle(), false);
        // The dismiss event is logged before the tutorial is closed.
        enhanceImageActivity.dismissTutorial();
        return;
      case 6:
        EditorGraphicView graphicView = (EditorGraphicView) this.target;
        Intrinsics.checkNotNullParameter(graphicView, "this$0");
        graphicView.handleClick();
        return;
      case 7:
        PremiumPlanActivity premiumPlanActivity = (PremiumPlanActivity) this.target;
        Intrinsics.checkNotNullParameter(premiumPlanActivity, "this$0");
        // A missing stored entry becomes an empty string, so Uri.parse always receives a non-null
        // value.
        String managementUrl = IxveLioApplication.Companion.getInstance().getSharedPreferences("snap_edit", Context.MODE_PRIVATE).getString("SUBSCRIPTION_MANAGEMENT_URL", null);
        if (managementUrl == null) {
          managementUrl = "";
        }
        premiumPlanActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(managementUrl)));
        return;
      default:
        // Default branch, used for every type above 7 or below 0: redo in the background-removal
        // editor.
        RemoveBackgroundMainEditorFragment editorFragment = (RemoveBackgroundMainEditorFragment) this.target;
        Intrinsics.checkNotNullParameter(editorFragment, "this$0");
        FragmentRemoveBgBinding editorBinding = editorFragment.binding;
        Intrinsics.checkNotNull(editorBinding);
        // Brush strokes take priority. The edit-state history is stepped forward only when the
        // brush redo stack is empty.
        if (!editorBinding.editorView.binding.brushImageView.redoStack.isEmpty()) {
          FragmentRemoveBgBinding redoBinding = editorFragment.binding;
          Intrinsics.checkNotNull(redoBinding);
          // Redo the last undone brush stroke
          BrushImageView brushImageView = redoBinding.editorView.binding.brushImageView;
          if (!brushImageView.redoStack.isEmpty()) {
            // Moves the newest undone path back onto the drawn paths. The redo stack shrinks by
            // one and paths grows by one, then invalidate() redraws the view.
            brushImageView.paths.add(brushImageView.redoStack.pop());
            brushImageView.invalidate();
            kotlin.jvm.functions.Function2 onHistoryChanged = brushImageView.onHistoryChanged;
            if (onHistoryChanged != null) {
              // The listener receives the updated paths list and redo stack after the move.
              onHistoryChanged.invoke(brushImageView.paths, brushImageView.redoStack);
            }
          }
        } else {
          // No brush stroke to redo: restore the next background edit state
          EditBackgroundViewModel editBackgroundViewModel = editorFragment.getEditBackgroundViewModel();
          // The current state is captured before popping so it can be pushed onto the undo stack.
          // After one redo, the redo stack holds one state fewer and the undo stack one more.
          EditHistory.State currentState = editBackgroundViewModel.currentState(false);
          EditHistory history = editBackgroundViewModel.history;
          history.getClass();
          Stack<EditHistory.State> redoStack = history.redoStack;
          EditHistory.State nextState = null;
          if (!redoStack.isEmpty()) {
            nextState = redoStack.pop();
            history.undoStack.add(currentState);
          }
          // nextState stays null when the redo stack was empty. In that case nothing is applied
          // and the undo stack is left unchanged.
          if (nextState != null) {
            editorFragment.applyState(nextState);
          }
        }
        // Logged on every click of this branch, even when neither stack had anything to redo.
        EventLogger.instance().tracker.logEvent(null, "REMOVEBG_RESULT_CLICK_REDO", new Bundle(), false);
        return;
    }
  }
}
