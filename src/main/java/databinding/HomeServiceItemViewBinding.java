/*
 * Holds a home service card's root, title and badge exactly as passed to the constructor; no
 * lookup by id is done.
 */
package databinding;

import android.view.View;
import android.widget.TextView;

/** View binding of home_service_item_view (a home service card: title and badge). */
public final class HomeServiceItemViewBinding {
    public final View root;
    public final TextView tvTitle;
    public final TextView tvBadge;

    public HomeServiceItemViewBinding(View root, TextView tvTitle, TextView tvBadge) {
        this.root = root;
        this.tvTitle = tvTitle;
        this.tvBadge = tvBadge;
    }
}
