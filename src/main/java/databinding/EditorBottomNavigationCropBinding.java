/*
 * Holds the crop bar's root, close icon and apply label exactly as the constructor receives them.
 * Nothing is looked up by id here, so the caller must supply every view.
 */
package databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * View binding of editor_bottom_navigation_crop.
 */
public final class EditorBottomNavigationCropBinding {
    public final ConstraintLayout root;
    public final ImageView icCropClose;
    public final TextView tvCropApply;

    public EditorBottomNavigationCropBinding(ConstraintLayout root, ImageView icCropClose, TextView tvCropApply) {
        this.root = root;
        this.icCropClose = icCropClose;
        this.tvCropApply = tvCropApply;
    }
}
