/*
 * A Home card view that inflates its own layout, keeps a binding to its title and badge text
 * views, and opens the held item's service through HomeActivity.openService when tapped. The item
 * is supplied through setItem; until then taps do nothing and getItem throws
 * IllegalStateException.
 */
package ixvelio.apq.removf.screen.home.service;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import ixvelio.apq.removf.R;
import ixvelio.apq.removf.screen.home.HomeActivity;
import ixvelio.apq.removf.screen.home.service.model.HomeServiceItem;

import databinding.HomeServiceItemViewBinding;

/** Home service card; a tap opens the item's service. */
public final class HomeServiceItemView extends FrameLayout {
    public final HomeServiceItemViewBinding binding;
    private HomeServiceItem item;

    public HomeServiceItemView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // Inflating with this as root attaches the layout's views under this FrameLayout, and the
        // findViewById calls below rely on that.
        LayoutInflater.from(context).inflate(R.layout.home_service_item_view, this);
        binding = new HomeServiceItemViewBinding(this, (TextView) findViewById(R.id.tvTitle), (TextView) findViewById(R.id.tvBadge));
        setOnClickListener(v -> {
            // item is read at tap time, so a later setItem changes what this one listener opens.
            if (item != null) {
                HomeActivity.openService(getContext(), item.getService());
            }
        });
    }

    public HomeServiceItem getItem() {
        if (item == null) {
            throw new IllegalStateException("lateinit property item has not been initialized");
        }
        return item;
    }

    public void setItem(HomeServiceItem item) {
        this.item = item;
    }
}
