/*
 * Handles six kinds of click, chosen by the type code. They are: confirming the rating dialog,
 * choosing the pro tier in the download dialog, passing an action code to the anime result screen,
 * selecting a background, an editor action, and opening the rating dialog from settings. Rating
 * confirm splits by score: 5 opens the store listing, any other positive score opens a feedback
 * email, and no score only shows a toast. Any type outside 0 to 4 opens the rating dialog.
 */
package app.clicks;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import ixvelio.apq.removf.R;
import ixvelio.apq.removf.IxveLioApplication;
import ixvelio.apq.removf.screen.anime.result.AnimeResultActivity;
import ixvelio.apq.removf.screen.removebg.editbackground.BackgroundSelectionController;
import ixvelio.apq.removf.screen.removebg.editor.RemoveBackgroundMainEditorFragment;
import ixvelio.apq.removf.screen.setting.SettingActivity;
import androidx.core.os.BundleKt;
import analytics.EventLogger;
import util.FeedbackMail;

public final class RouterClickListener implements View.OnClickListener {
  public final int type;
  public final Object target;

  public RouterClickListener(Object target, int type) {
    this.type = type;
    this.target = target;
  }

  @Override
  public final void onClick(View v) {
    switch (this.type) {
      case 0:
        RatingDialogFragment ratingDialog = (RatingDialogFragment) this.target;
        Intrinsics.checkNotNullParameter(ratingDialog, "this$0");
        // rating is 0 until a star is chosen, so it drives a three-way split: 5, other positive
        // values, and the rest.
        if (ratingDialog.rating == 5) {
          EventLogger.instance().tracker.logEvent(null, "POPUP_RATE_APP_CLICK_LIKE", new Bundle(), false);
          try {
            // The market scheme opens the store app. If no activity handles it, the same listing
            // is opened through the web address instead.
            ratingDialog.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=ixvelio.apq.removf")));
          } catch (ActivityNotFoundException unused) {
            ratingDialog.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=ixvelio.apq.removf")));
          }
          // submitted_rating is set for both likes and dislikes, but not when the toast branch
          // runs.
          IxveLioApplication.Companion.getInstance().getSharedPreferences("snap_edit", Context.MODE_PRIVATE).edit().putBoolean("submitted_rating", true).apply();
          Function0<Unit> rateListener = ratingDialog.onRateListener;
          if (rateListener != null) {
            rateListener.invoke();
          }
          ratingDialog.dismiss();
        } else if (ratingDialog.rating > 0) {
          EventLogger.instance().tracker.logEvent(null, "POPUP_RATE_APP_CLICK_DISLIKE", new Bundle(), false);
          // Unlike the 5-star branch, here the listener runs before the flag is saved and the
          // email opens.
          Function0<Unit> rateListener = ratingDialog.onRateListener;
          if (rateListener != null) {
            rateListener.invoke();
          }
          IxveLioApplication.Companion.getInstance().getSharedPreferences("snap_edit", Context.MODE_PRIVATE).edit().putBoolean("submitted_rating", true).apply();
          Context context = ratingDialog.requireContext();
          // The email subject is formatted with the app's version name.
          String subject = ratingDialog.getString(R.string.rating_email_subject, "4.4.0");
          Intrinsics.checkNotNullExpressionValue(subject, "getString(R.string.ratin…BuildConfig.VERSION_NAME)");
          FeedbackMail.open(context, subject);
          ratingDialog.dismiss();
        } else {
          // With no stars selected, a long toast asks for a rating and the dialog stays open.
          Toast.makeText(ratingDialog.requireActivity(), R.string.popup_rating_toast_no_rating, 1).show();
        }
        return;
      case 1:
        DownloadEnhanceImageFragment downloadFragment = (DownloadEnhanceImageFragment) this.target;
        Intrinsics.checkNotNullParameter(downloadFragment, "this$0");
        String serviceMode = downloadFragment.getServiceMode();
        // The tier event carries an empty session_id, tier set to pro, and the dialog's service
        // mode.
        Bundle tierBundle = BundleKt.bundleOf(TuplesKt.to("session_id", ""));
        tierBundle.putAll(BundleKt.bundleOf(new Pair<>("tier", "pro"), new Pair<>("service_mode", serviceMode)));
        EventLogger.instance().tracker.logEvent(null, "POPUP_SELECT_TIER_TAP", tierBundle, false);
        DownloadEnhanceImageFragment.Listener tierListener = downloadFragment.listener;
        if (tierListener != null) {
          // The listener is optional and is told about the pro choice before dismiss() runs.
          tierListener.onProTierSelected();
        }
        downloadFragment.dismiss();
        return;
      case 2:
        AnimeResultActivity animeResultActivity = (AnimeResultActivity) this.target;
        Intrinsics.checkNotNullParameter(animeResultActivity, "this$0");
        animeResultActivity.getViewModel().selectAction(3);
        return;
      case 3:
        // Forwards both the controller and the clicked view to onBackgroundClick; no null check on
        // target runs here.
        BackgroundSelectionController.onBackgroundClick((BackgroundSelectionController) this.target, v);
        return;
      case 4:
        RemoveBackgroundMainEditorFragment editorFragment = (RemoveBackgroundMainEditorFragment) this.target;
        Intrinsics.checkNotNullParameter(editorFragment, "this$0");
        // The fragment decides what the action does; this case only checks that the target is not
        // null and delegates.
        editorFragment.handleActionClick();
        return;
      default:
        SettingActivity settingActivity = (SettingActivity) this.target;
        Intrinsics.checkNotNullParameter(settingActivity, "this$0");
        EventLogger.instance().tracker.logEvent(null, "SETTING_CLICK_RATE", new Bundle(), false);
        RatingDialogFragment ratingDialogFragment = new RatingDialogFragment();
        // Each click creates and shows a new rating dialog under the same tag, after logging the
        // event.
        ratingDialogFragment.show(settingActivity.getSupportFragmentManager(), "RatingDialogFragment");
        return;
    }
  }
}
