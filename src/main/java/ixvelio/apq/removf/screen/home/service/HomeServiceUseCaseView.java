/*
 * Card view that inflates its own layout into itself, binds the pro icon, the image and the title
 * children, and holds a use-case item and a click listener that callers assign. The card has no
 * elevation and 8dp rounded corners. getItem throws if it is read before setItem has been called.
 */
package ixvelio.apq.removf.screen.home.service;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import androidx.viewbinding.ViewBindings;

import kotlin.jvm.internal.Intrinsics;

import ixvelio.apq.removf.R;
import ixvelio.apq.removf.screen.home.service.model.HomeServiceUseCaseItem;

import databinding.HomeServiceUsecaseItemViewBinding;

public final class HomeServiceUseCaseView extends CardView {
    public final HomeServiceUsecaseItemViewBinding binding;
    public HomeServiceUseCaseItem item;
    public View.OnClickListener clickListener;

    public HomeServiceUseCaseView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        LayoutInflater.from(context).inflate(R.layout.home_service_usecase_item_view, this);
        // i always holds the id being looked up, so a missing child is named in the exception. The
        // lookups stop at the first missing view.
        int i = R.id.icon_pro;
        View iconPro = ViewBindings.findChildViewById(this, i);
        if (iconPro != null) {
            i = R.id.image_view;
            View imageView = ViewBindings.findChildViewById(this, i);
            if (imageView != null) {
                i = R.id.title;
                View title = ViewBindings.findChildViewById(this, i);
                if (title != null) {
                    // The casts assume the layout declares these ids as ImageView, ImageView and
                    // TextView, and another type throws ClassCastException.
                    this.binding = new HomeServiceUsecaseItemViewBinding(this, (ImageView) iconPro, (ImageView) imageView, (TextView) title);
                    setCardElevation(0);
                    // 8dp is converted to pixels for the current display, for example 16px at a
                    // density of 2.0.
                    setRadius(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8.0f, context.getResources().getDisplayMetrics()));
                    return;
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(getResources().getResourceName(i)));
    }

    public final View.OnClickListener getClickListener() {
        return this.clickListener;
    }

    public final HomeServiceUseCaseItem getItem() {
        HomeServiceUseCaseItem item = this.item;
        if (item != null) {
            return item;
        }
        // Throws UninitializedPropertyAccessException naming item, so the trailing throw null is
        // never reached.
        Intrinsics.throwUninitializedProperty("item");
        throw null;
    }

    public final void setClickListener(View.OnClickListener onClickListener) {
        this.clickListener = onClickListener;
    }

    public final void setItem(HomeServiceUseCaseItem homeServiceUseCaseItem) {
        // Null is rejected, so once an item is set, getItem always returns one.
        Intrinsics.checkNotNullParameter(homeServiceUseCaseItem, "<set-?>");
        this.item = homeServiceUseCaseItem;
    }
}
