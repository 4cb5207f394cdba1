/*
 * Holds a use-case card's root, pro icon, image and title as passed to the constructor; nothing is
 * looked up by id, so the caller supplies every view.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/** View binding of home_service_usecase_item_view. */
public final class HomeServiceUsecaseItemViewBinding {
    public final View root;
    public final ImageView iconPro;
    public final ImageView imageView;
    public final TextView title;

    public HomeServiceUsecaseItemViewBinding(View root, ImageView iconPro, ImageView imageView, TextView title) {
        this.root = root;
        this.iconPro = iconPro;
        this.imageView = imageView;
        this.title = title;
    }
}
