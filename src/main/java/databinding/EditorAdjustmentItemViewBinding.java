/*
 * Holder for one adjustment item's views. The caller finds the icon, root and title and passes
 * them in, and the fields keep those references unchanged.
 */
package databinding;

import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * View binding of editor_adjustment_item_view.
 */
public final class EditorAdjustmentItemViewBinding {
    public final AppCompatImageView icon;
    public final ConstraintLayout root;
    public final TextView title;

    public EditorAdjustmentItemViewBinding(AppCompatImageView icon, ConstraintLayout root, TextView title) {
        this.icon = icon;
        this.root = root;
        this.title = title;
    }
}
