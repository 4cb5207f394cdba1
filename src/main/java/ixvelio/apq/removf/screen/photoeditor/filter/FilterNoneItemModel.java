/*
 * Epoxy model for the none cell. It only carries a click listener, which bind puts on the
 * FilterNoneHolder and unbind removes so a recycled view does not keep it.
 */
package ixvelio.apq.removf.screen.photoeditor.filter;

import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;
import app.clicks.ModelClickListener;

/** Epoxy model of the none cell (FilterNoneHolder). */
public final class FilterNoneItemModel extends EpoxyModel<FilterNoneHolder> {
    public View.OnClickListener clickListener;

    public void setClickListener(ModelClickListener listener) {
        this.clickListener = new WrappedEpoxyModelClickListener(listener);
    }

    @Override
    protected int getDefaultLayout() {
        // Returns 0 because buildView constructs the FilterNoneHolder directly instead of
        // inflating a layout.
        return 0;
    }

    @Override
    public View buildView(ViewGroup parent) {
        return new FilterNoneHolder(parent.getContext());
    }

    @Override
    public void bind(FilterNoneHolder view) {
        view.setOnClickListener(clickListener);
    }

    @Override
    public void unbind(FilterNoneHolder view) {
        view.setOnClickListener(null);
    }
}
