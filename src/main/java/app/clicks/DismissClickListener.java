/*
 * Click handler for the permission dialog's cancel view. The target is cast to
 * PermissionDialogFragment on every click, so any other target throws ClassCastException.
 */
package app.clicks;

import android.os.Bundle;
import android.view.View;
import analytics.EventLogger;

/** The permission dialog's cancel (type 0): logs POPUP_PERMISSION_CLICK_CANCEL and dismisses it. */
public final class DismissClickListener implements View.OnClickListener {
    public final Object target;
    public final int type;

    public DismissClickListener(Object target, int type) {
        this.target = target;
        this.type = type;
    }

    @Override
    public void onClick(View view) {
        PermissionDialogFragment dialog = (PermissionDialogFragment) target;
        // The event is sent first, with an empty bundle, and only then is the dialog closed.
        EventLogger.instance().tracker.logEvent(null, "POPUP_PERMISSION_CLICK_CANCEL", new Bundle(), false);
        dialog.dismiss();
    }
}
