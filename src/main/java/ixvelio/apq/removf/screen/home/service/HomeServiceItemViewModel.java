/*
 * Epoxy model that shows one HomeServiceItem in a HomeServiceItemView, which is built in code
 * rather than from a layout resource. A caller sets the item through item(...) and then adds the
 * model to a controller, and addTo rejects a model whose item was never set. When Epoxy binds,
 * bind hands the item to the view. It compares against the previous model so that an unchanged
 * item is not set again. handlePostBind then fills the title and badge from the view's item.
 * equals and hashCode cover only the inherited state and the item, which is how Epoxy tells
 * whether a model changed.
 */
package ixvelio.apq.removf.screen.home.service;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.BitSet;

import ixvelio.apq.removf.screen.home.service.model.HomeServiceItem;

import databinding.HomeServiceItemViewBinding;

public final class HomeServiceItemViewModel extends EpoxyModel implements GeneratedModel<HomeServiceItemView> {
    public HomeServiceItem item;
    /**
     * Bit 0 tracks whether item(...) has been called, and it is clear on a fresh model.
     */
    public final BitSet itemSet = new BitSet(1);

    @Override
    public final void handlePreBind(EpoxyViewHolder holder, HomeServiceItemView view, int modelPosition) {
        // Fails if the model's state changed after it was added to the controller, because Epoxy's
        // diffing relies on added models staying fixed.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", modelPosition);
    }

    public final HomeServiceItemViewModel item(HomeServiceItem item) {
        if (item == null) {
            throw new IllegalArgumentException("item cannot be null");
        }
        // Bit 0 records that item was set, so addTo can reject a model that never received one.
        itemSet.set(0);
        // onMutation runs before the field write, so the base model can check for a change to a
        // model that was already added.
        onMutation();
        this.item = item;
        return this;
    }

    @Override
    public final void handlePostBind(HomeServiceItemView homeServiceItemView, int modelPosition) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", modelPosition);
        // Epoxy runs this after bind, so the view's item here is the one bind just set.
        HomeServiceItemViewBinding binding = homeServiceItemView.binding;
        binding.tvTitle.setText(homeServiceItemView.getItem().getTitle());
        TextView tvBadge = binding.tvBadge;
        Intrinsics.checkNotNullExpressionValue(tvBadge, "binding.tvBadge");
        // The badge is shown only when its text is not blank, and is otherwise removed from layout.
        tvBadge.setVisibility(!StringsKt.isBlank(homeServiceItemView.getItem().getBadge()) ? View.VISIBLE : View.GONE);
        // The text is set even when it is blank, so a hidden badge still holds the blank value.
        tvBadge.setText(homeServiceItemView.getItem().getBadge());
    }

    @Override
    public final void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
        // A model built with item(null) never reaches this point, because item(...) throws first.
        if (!itemSet.get(0)) {
            throw new IllegalStateException("A value is required for setItem");
        }
    }

    @Override
    public final void bind(Object viewObject, EpoxyModel previousModel) {
        HomeServiceItemView view = (HomeServiceItemView) viewObject;
        // When the previous model has a different type there is nothing to diff against, so the
        // item is always pushed to the view.
        boolean sameType = previousModel instanceof HomeServiceItemViewModel;
        HomeServiceItem homeServiceItem = item;
        if (!sameType) {
            view.setItem(homeServiceItem);
            return;
        }
        HomeServiceItem previousItem = ((HomeServiceItemViewModel) previousModel).item;
        // The comparison is null-safe, and setItem runs only when the item differs from the
        // previous model's. For example, rebinding an equal item skips it.
        if (homeServiceItem == null ? previousItem != null : !homeServiceItem.equals(previousItem)) {
            view.setItem(homeServiceItem);
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof HomeServiceItemViewModel)) {
            return false;
        }
        if (!super.equals(other)) {
            return false;
        }
        HomeServiceItemViewModel thisModel = this;
        HomeServiceItemViewModel otherModel = (HomeServiceItemViewModel) other;
        otherModel.getClass();
        HomeServiceItem homeServiceItem = thisModel.item;
        HomeServiceItem otherItem = otherModel.item;
        // Two models are equal when their items are equal (two nulls count as equal) and their
        // inherited state is equal.
        if (homeServiceItem == null ? otherItem != null : !homeServiceItem.equals(otherItem)) {
            return false;
        }
        return true;
    }

    @Override
    public final void bind(Object view) {
        ((HomeServiceItemView) view).setItem(item);
    }

    @Override
    public final View buildView(ViewGroup parent) {
        Context context = parent.getContext();
        Intrinsics.checkNotNullParameter(context, "context");
        HomeServiceItemView view = new HomeServiceItemView(context, null);
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height, so the row fills the list's
        // width and sizes to its content.
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
        return view;
    }

    @Override
    public final int hashCode() {
        // The base hash is multiplied by 31 five times, a factor of 28,629,151, and int overflow
        // wraps silently. A null item adds 0.
        int result = super.hashCode() * 31 * 31 * 31 * 31 * 31;
        HomeServiceItem homeServiceItem = this.item;
        return result + (homeServiceItem != null ? homeServiceItem.hashCode() : 0);
    }

    @Override
    public final int getDefaultLayout() {
        // buildView builds the view in code, so there is no layout resource to return.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public final int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Returning the full span count makes the item take a whole row in a grid layout.
        return totalSpanCount;
    }

    @Override
    public final int getViewType() {
        return 0;
    }

    @Override
    public final EpoxyModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public final void unbind(Object view) {
    }

    @Override
    public final String toString() {
        return "HomeServiceItemViewModel_{item_HomeServiceItem=" + item + "}" + super.toString();
    }
}
