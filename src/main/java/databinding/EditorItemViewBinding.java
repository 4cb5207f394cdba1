/*
 * Carries an editor tool item's root, inner container, icon and title as the constructor gets
 * them, with no lookup by id, so finding and matching the views is left to the caller.
 */
package databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * View binding of editor_item_view.
 */
public final class EditorItemViewBinding {
    public final ConstraintLayout rootView;
    public final LinearLayout container;
    public final ImageView icon;
    public final TextView title;

    public EditorItemViewBinding(ConstraintLayout rootView, LinearLayout container, ImageView icon, TextView title) {
        this.rootView = rootView;
        this.container = container;
        this.icon = icon;
        this.title = title;
    }
}
