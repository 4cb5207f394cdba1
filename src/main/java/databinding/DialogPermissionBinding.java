/*
 * Holder of the permission dialog's root and its cancel and go-settings containers. Each is stored
 * exactly as passed to the public constructor, and no lookup is done here.
 */
package databinding;

import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

/** View binding of dialog_permission (the two buttons are kept). */
public final class DialogPermissionBinding {
    public final ConstraintLayout root;
    public final LinearLayout vCancel;
    public final LinearLayout vGoSetting;

    public DialogPermissionBinding(ConstraintLayout root, LinearLayout vCancel, LinearLayout vGoSetting) {
        this.root = root;
        this.vCancel = vCancel;
        this.vGoSetting = vGoSetting;
    }
}
