/*
 * Click handler for the rating dialog's exit button. The target is cast to RatingDialogFragment on
 * each click.
 */
package common;

import android.os.Bundle;
import android.view.View;

import app.clicks.RatingDialogFragment;
import analytics.EventLogger;

/** The rating dialog's exit (type 1): logs POPUP_RATE_APP_CLICK_EXIT, dismisses, then runs onExitListener. */
public final class ExitClickListener implements View.OnClickListener {
    public final Object target;
    public final int type;

    public ExitClickListener(Object target, int type) {
        this.target = target;
        this.type = type;
    }

    @Override
    public void onClick(View view) {
        RatingDialogFragment dialog = (RatingDialogFragment) target;
        EventLogger.instance().tracker.logEvent(null, "POPUP_RATE_APP_CLICK_EXIT", new Bundle(), false);
        // onExitListener runs only after the dialog is dismissed and the event logged, and only
        // when it has been assigned.
        dialog.dismiss();
        if (dialog.onExitListener != null) {
            dialog.onExitListener.invoke();
        }
    }
}
