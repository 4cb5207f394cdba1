/*
 * Epoxy model that creates a StickerItemView in code, gives it the item and click listener, and
 * then loads the sticker image with Glide once binding is done. Setters mark the model as mutated,
 * and addTo rejects a model whose item was never assigned. Equality and hashing cover the item and
 * only whether a click listener is present, so the diff rebinds a view when the item changes or a
 * listener appears or disappears.
 */
package ixvelio.apq.removf.screen.photoeditor.stickers.pager;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import java.util.BitSet;

import lambdas.ClickLambda;

import ixvelio.apq.removf.R;

public final class StickerItemViewModel extends EpoxyModel implements GeneratedModel<StickerItemView> {
    public final BitSet assignedFields;
    public WrappedEpoxyModelClickListener clickListener;
    public StickerItem item;

    public StickerItemViewModel() {
        // Bit 0 records that item was assigned. addTo checks this bit.
        this.assignedFields = new BitSet(2);
        this.clickListener = null;
    }

    @Override
    public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder holder, StickerItemView view, int position) {
        // Epoxy compares the model's current hash with the one recorded when it was added, which
        // catches changes made after addTo.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(StickerItemView stickerItemView, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
        ImageView imageView = stickerItemView.binding.imageView;
        RequestManager glideRequests = Glide.with(imageView);
        // getItem throws if bind did not set an item, and bind runs before this step.
        String url = stickerItemView.getItem().url;
        glideRequests.getClass();
        // The placeholder shows until the url loads. into also cancels any earlier Glide request
        // on the same image view, which matters when views are recycled.
        RequestBuilder glideRequest = (RequestBuilder) glideRequests.asDrawable().load(url).placeholder(R.drawable.ic_image_place_holder);
        glideRequest.into(imageView);
        // Copies the listener stored by bind onto the view itself so taps reach it. A null
        // listener leaves the view with no click handler.
        stickerItemView.setOnClickListener(stickerItemView.getClickListener());
    }

    @Override
    public void addTo(EpoxyController epoxyController) {
        super.addTo(epoxyController);
        addWithDebugValidation(epoxyController);
        // The check runs after the model is added, so a missing item surfaces as an exception from
        // buildModels.
        if (!this.assignedFields.get(0)) {
            throw new IllegalStateException("A value is required for setItem");
        }
    }

    @Override
    public void bind(Object viewObject, EpoxyModel previousModel) {
        StickerItemView stickerItemView = (StickerItemView) viewObject;
        if (!(previousModel instanceof StickerItemViewModel)) {
            stickerItemView.setClickListener(this.clickListener);
            stickerItemView.setItem(this.item);
        } else {
            StickerItemViewModel previousStickerModel = (StickerItemViewModel) previousModel;
            WrappedEpoxyModelClickListener clickListener = this.clickListener;
            // Compares only whether each model has a listener, matching equals. When both models
            // have one, the view keeps the listener it already holds.
            if ((clickListener == null) != (previousStickerModel.clickListener == null)) {
                stickerItemView.setClickListener(clickListener);
            }
            StickerItem item = this.item;
            StickerItem previousItem = previousStickerModel.item;
            // Null-safe comparison: the item is set again only when it differs by equals from the
            // previous model's item.
            if (item != null ? !item.equals(previousItem) : previousItem != null) {
                stickerItemView.setItem(this.item);
            }
        }
    }

    @Override
    public boolean equals(Object viewModelObject) {
        if (viewModelObject == this) {
            return true;
        }
        if (!(viewModelObject instanceof StickerItemViewModel)) {
            return false;
        }
        if (!super.equals(viewModelObject)) {
            return false;
        }
        StickerItemViewModel otherModel = (StickerItemViewModel) viewModelObject;
        StickerItem item = this.item;
        if (item != null ? !item.equals(otherModel.item) : otherModel.item != null) {
            return false;
        }
        return (this.clickListener == null) == (otherModel.clickListener == null);
    }

    @Override
    public void bind(Object viewObject) {
        StickerItemView stickerItemView = (StickerItemView) viewObject;
        stickerItemView.setClickListener(this.clickListener);
        stickerItemView.setItem(this.item);
    }

    @Override
    public View buildView(ViewGroup viewGroup) {
        StickerItemView stickerItemView = new StickerItemView(viewGroup.getContext());
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, giving the full parent width and a height
        // fitted to the content.
        stickerItemView.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
        return stickerItemView;
    }

    @Override
    public int hashCode() {
        // Example: with a super hash of 0, an item hash of 7 and a listener present, the result is
        // 7*31+1 = 218.
        int hash = super.hashCode() * 31 * 31 * 31 * 31 * 31;
        StickerItem item = this.item;
        return (hash + (item != null ? item.hashCode() : 0)) * 31 + (this.clickListener != null ? 1 : 0);
    }

    @Override
    protected int getDefaultLayout() {
        // buildView creates the view in code, so no layout resource is ever used for this model.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Fills the whole row unless a span size override is set on the model, as
        // StickerItemEpoxyController does for each model.
        return totalSpanCount;
    }

    @Override
    protected int getViewType() {
        return 0;
    }

    @Override
    public EpoxyModel id(long id) {
        super.id(id);
        return this;
    }

    public StickerItemViewModel clickListener(ClickLambda listener) {
        // onMutation runs before the field changes, so Epoxy can reject changes to a model that
        // was already added.
        onMutation();
        this.clickListener = new WrappedEpoxyModelClickListener(listener);
        return this;
    }

    /**
     * Clears only the listener field stored in the view. The handler already set on the view stays
     * until the next post-bind step.
     */
    @Override
    public void unbind(Object view) {
        ((StickerItemView) view).setClickListener(null);
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder("StickerItemViewModel_{item_StickerItem=");
        stringBuilder.append(this.item);
        stringBuilder.append(", clickListener_OnClickListener=");
        stringBuilder.append(this.clickListener);
        stringBuilder.append("}");
        stringBuilder.append(super.toString());
        return stringBuilder.toString();
    }

    public StickerItemViewModel item(StickerItem stickerItem) {
        // Bit 0 is set even for a null item, so addTo's check confirms that item was called, not
        // that the value is non-null.
        this.assignedFields.set(0);
        onMutation();
        this.item = stickerItem;
        return this;
    }
}
