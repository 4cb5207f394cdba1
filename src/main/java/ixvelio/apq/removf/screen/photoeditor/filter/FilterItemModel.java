/*
 * Epoxy model that binds one filter's data to a FilterItemClickHandler cell. The controller sets
 * item, uri, selection and click listener through the setters. buildView then creates the cell in
 * code, and bind copies those fields into it. equals and hashCode let Epoxy's diffing spot when a
 * cell needs rebinding.
 */
package ixvelio.apq.removf.screen.photoeditor.filter;

import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;

/** Epoxy model of one filter cell (FilterItemClickHandler). */
public final class FilterItemModel extends EpoxyModel<FilterItemClickHandler> {
    public FilterItem item;
    public Uri uri;
    public boolean itemSelected;
    public boolean showSetting;
    public View.OnClickListener clickListener;

    public void setItem(FilterItem item) {
        this.item = item;
    }

    public void setUri(Uri uri) {
        this.uri = uri;
    }

    public void setItemSelected(boolean itemSelected) {
        this.itemSelected = itemSelected;
    }

    public void setShowSetting(boolean showSetting) {
        this.showSetting = showSetting;
    }

    public void setClickListener(actions.ItemClickAction listener) {
        this.clickListener = new WrappedEpoxyModelClickListener(listener);
    }

    @Override
    protected int getDefaultLayout() {
        // No layout resource is used, because buildView builds the cell in code.
        return 0;
    }

    @Override
    public View buildView(ViewGroup parent) {
        return new FilterItemClickHandler(parent.getContext());
    }

    @Override
    public void bind(FilterItemClickHandler view) {
        // item must be set before binding; its titleRes is read as a string resource id.
        view.title.setText(item.titleRes);
        view.thumbnail.setImageURI(uri);
        view.setSelected(itemSelected);
        // Unselected cells are dimmed to 70% opacity, and the selected one is fully opaque.
        view.setAlpha(itemSelected ? 1f : 0.7f);
        view.setOnClickListener(clickListener);
    }

    @Override
    public void unbind(FilterItemClickHandler view) {
        // Clears the listener so a recycled cell does not call back into this model.
        view.setOnClickListener(null);
    }

    @Override
    public boolean equals(Object o) {
        // clickListener is left out of equals and hashCode, so a new listener alone does not count
        // as a change.
        if (!(o instanceof FilterItemModel) || !super.equals(o)) {
            return false;
        }
        FilterItemModel other = (FilterItemModel) o;
        return java.util.Objects.equals(item, other.item) && java.util.Objects.equals(uri, other.uri)
                && itemSelected == other.itemSelected && showSetting == other.showSetting;
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(super.hashCode(), item, uri, itemSelected, showSetting);
    }
}
