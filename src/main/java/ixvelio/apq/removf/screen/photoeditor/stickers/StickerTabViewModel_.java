/*
 * Epoxy model of one sticker tab cell, filled by fluent setters and bound onto a StickerTabView
 * built in code. bind pushes the tab and selection into the view, picks the icon source, toggles
 * the indicator and sets the click listener. equals and hashCode let diffing rebind a cell when
 * its tab or selection changes.
 */
package ixvelio.apq.removf.screen.photoeditor.stickers;

import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;
import com.bumptech.glide.Glide;

/** Epoxy model of a sticker tab cell: icon (resource or url) and the selection indicator. */
public final class StickerTabViewModel_ extends EpoxyModel<StickerTabView> {
    public StickerTab item;
    public boolean itemSelected;
    public View.OnClickListener clickListener;

    public StickerTabViewModel_ item(StickerTab item) {
        this.item = item;
        return this;
    }

    public StickerTabViewModel_ itemSelected(boolean itemSelected) {
        this.itemSelected = itemSelected;
        return this;
    }

    public StickerTabViewModel_ clickListener(StickerTabClickListener listener) {
        // Wrapping makes the click carry the model and view as well, which StickerTabClickListener
        // then casts.
        this.clickListener = new WrappedEpoxyModelClickListener(listener);
        return this;
    }

    @Override
    protected int getDefaultLayout() {
        // Returns 0 since buildView creates the StickerTabView in code.
        return 0;
    }

    @Override
    public View buildView(ViewGroup parent) {
        StickerTabView view = new StickerTabView(parent.getContext(), null);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    @Override
    public void bind(StickerTabView view) {
        view.setItem(item);
        view.setItemSelected(itemSelected);
        view.setClickListener(clickListener);
        // A non-zero resId means a bundled icon, as for the recent tab; catalogue tabs use 0 and
        // load iconUrl through Glide.
        if (item.resId != 0) {
            view.binding.imageView.setImageResource(item.resId);
        } else {
            Glide.with(view.binding.imageView).load(item.iconUrl).into(view.binding.imageView);
        }
        // INVISIBLE keeps the indicator's space, so selecting a tab does not change the cell's
        // size.
        view.binding.indicator.setVisibility(itemSelected ? View.VISIBLE : View.INVISIBLE);
        view.setOnClickListener(clickListener);
    }

    @Override
    public void unbind(StickerTabView view) {
        // Drops the listener so a recycled cell does not fire for this model.
        view.setOnClickListener(null);
    }

    @Override
    public boolean equals(Object o) {
        // The click listener is not compared, so only a changed tab or selection counts as a
        // change.
        if (!(o instanceof StickerTabViewModel_) || !super.equals(o)) {
            return false;
        }
        StickerTabViewModel_ other = (StickerTabViewModel_) o;
        return java.util.Objects.equals(item, other.item) && itemSelected == other.itemSelected;
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(super.hashCode(), item, itemSelected);
    }
}
