/*
 * Runs one of five click actions, chosen by the type code given at construction, casting target to
 * the class each case expects. The actions are: closing the rating or share dialog with an
 * analytics event, passing an action code to the anime result view model, starting a purchase
 * restore, or undoing a sky edit. Any type other than 0 to 3 runs the sky undo branch.
 */
package app.clicks;

import android.os.Bundle;
import android.view.View;

import java.util.Stack;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.MutableStateFlow;

import premium.PremiumPlanViewModel;
import premium.RestorePurchaseJob;
import ixvelio.apq.removf.screen.anime.result.AnimeResultActivity;
import ixvelio.apq.removf.screen.premium.PremiumPlanActivity;
import ixvelio.apq.removf.screen.skywizard.SkyWizardActivity;
import ixvelio.apq.removf.screen.skywizard.SkyWizardUiState;
import ixvelio.apq.removf.screen.skywizard.SkyWizardViewModel;
import androidx.lifecycle.ViewModelKt;
import analytics.EventLogger;

public final class MultiActionClickListener implements View.OnClickListener {
  public final int type;
  public final Object target;

  public MultiActionClickListener(Object target, int type) {
    this.type = type;
    this.target = target;
  }

  @Override
  public final void onClick(View v) {
    switch (this.type) {
      case 0:
        RatingDialogFragment ratingDialog = (RatingDialogFragment) this.target;
        Intrinsics.checkNotNullParameter(ratingDialog, "this$0");
        EventLogger.instance().tracker.logEvent(null, "POPUP_RATE_APP_CLICK_CLOSE", new Bundle(), false);
        ratingDialog.dismiss();
        return;
      case 1:
        ShareDialogFragment shareDialog = (ShareDialogFragment) this.target;
        Intrinsics.checkNotNullParameter(shareDialog, "this$0");
        EventLogger.instance().tracker.logEvent(null, "POPUP_SHARE_APP_CLICK_CLOSE", new Bundle(), false);
        shareDialog.dismiss();
        return;
      case 2:
        AnimeResultActivity animeResultActivity = (AnimeResultActivity) this.target;
        Intrinsics.checkNotNullParameter(animeResultActivity, "this$0");
        // Action code 1 for the result screen; the other listeners on this screen send 3 and 4.
        animeResultActivity.getViewModel().selectAction(1);
        return;
      case 3:
        PremiumPlanActivity premiumPlanActivity = (PremiumPlanActivity) this.target;
        Intrinsics.checkNotNullParameter(premiumPlanActivity, "this$0");
        EventLogger.instance().tracker.logEvent(null, "PREMIUM_PLAN_CLICK_RESTORE_PURCHASE", new Bundle(), false);
        PremiumPlanViewModel premiumViewModel = premiumPlanActivity.getViewModel();
        premiumViewModel.getClass();
        // Starts the restore job in the view model's scope, so it is cancelled when that view
        // model is cleared. The click returns at once without waiting for the result.
        BuildersKt.launch(ViewModelKt.getViewModelScope(premiumViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RestorePurchaseJob(premiumViewModel, null));
        return;
      default:
        SkyWizardActivity skyWizardActivity = (SkyWizardActivity) this.target;
        Intrinsics.checkNotNullParameter(skyWizardActivity, "this$0");
        SkyWizardViewModel skyViewModel = skyWizardActivity.getViewModel();
        Stack<String> undoStack = skyViewModel.undoStack;
        // When the undo stack is empty, the state change is skipped but the undo event is still
        // logged.
        if (!undoStack.isEmpty()) {
          // Moves the newest entry from undo to redo, so a later redo can bring it back.
          skyViewModel.redoStack.push(undoStack.pop());
          // Update the UI state with the new top of the undo stack
          MutableStateFlow stateFlow;
          Object currentState;
          // compareAndSet loop: it re-reads the state and retries until no other writer changed it
          // between the read and the write, so a concurrent update is not lost. The copy is given
          // lastOrNull(undoStack), which is the new top of the stack, or null once the stack is
          // empty.
          do {
            stateFlow = skyViewModel.uiState;
            currentState = stateFlow.getValue();
          } while (!stateFlow.compareAndSet(currentState, SkyWizardUiState.copy$default((SkyWizardUiState) currentState, null, null, null, 0, CollectionsKt.lastOrNull(undoStack), 0.0F, 0.0F, null, null, null, false, false, 4079)));
        }
        EventLogger.instance().tracker.logEvent(null, "SKY_EDITOR_CLICK_UNDO", new Bundle(), false);
        return;
    }
  }
}
