/*
 * One listener class serving several Epoxy click cases, chosen by the type given at construction.
 * target and item are captured when the listener is built and cast on click. Only type 5 does
 * anything here: it forwards to FilterMenuEpoxyController.onFilterNoneClick.
 */
package app.clicks;

import android.view.View;

import com.airbnb.epoxy.OnModelClickListener;

import ixvelio.apq.removf.screen.photoeditor.filter.FilterItem;
import ixvelio.apq.removf.screen.photoeditor.filter.FilterMenuEpoxyController;
import ixvelio.apq.removf.screen.photoeditor.filter.FilterNoneHolder;
import ixvelio.apq.removf.screen.photoeditor.filter.FilterNoneItemModel;

/** The app's merged model click listener; type 5 is the filter menu's none cell. */
public final class ModelClickListener implements OnModelClickListener {
    public final Object target;
    public final int type;
    public final Object item;

    public ModelClickListener(Object target, int type, Object item) {
        this.target = target;
        this.type = type;
        this.item = item;
    }

    @Override
    public void onClick(com.airbnb.epoxy.EpoxyModel model, Object view, View clickedView, int position) {
        // Other types do nothing. For type 5, the target, item, model and holder must be the
        // filter types cast below, or the click throws ClassCastException.
        if (type == 5) {
            FilterMenuEpoxyController.onFilterNoneClick((FilterMenuEpoxyController) target, (FilterItem) item, (FilterNoneItemModel) model, (FilterNoneHolder) view, clickedView, position);
        }
    }
}
