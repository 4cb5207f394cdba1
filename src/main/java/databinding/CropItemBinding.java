/*
 * Plain holder of three views passed in by the caller. It looks nothing up and stores the icon,
 * root and title exactly as given.
 */
package databinding;

import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * View binding of editor_crop_item_view.
 */
public final class CropItemBinding {
    public final AppCompatImageView iconView;
    public final ConstraintLayout root;
    public final TextView titleView;

    public CropItemBinding(AppCompatImageView iconView, ConstraintLayout root, TextView titleView) {
        this.iconView = iconView;
        this.root = root;
        this.titleView = titleView;
    }
}
