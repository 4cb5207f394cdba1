/*
 * Epoxy click listener for one filter cell. It holds the menu's controller and the FilterItem it
 * was built for. On a tap it passes both, along with the clicked model, its holder, the tapped
 * view and the adapter position, to the static FilterMenuEpoxyController.onFilterClick.
 */
package actions;

import android.view.View;

import com.airbnb.epoxy.OnModelClickListener;

import ixvelio.apq.removf.screen.photoeditor.filter.FilterItem;
import ixvelio.apq.removf.screen.photoeditor.filter.FilterItemClickHandler;
import ixvelio.apq.removf.screen.photoeditor.filter.FilterItemModel;
import ixvelio.apq.removf.screen.photoeditor.filter.FilterMenuEpoxyController;

/** Click on a filter cell: hands the item to its controller. */
public final class ItemClickAction implements OnModelClickListener<FilterItemModel, FilterItemClickHandler> {
    public final FilterMenuEpoxyController controller;
    public final FilterItem item;

    public ItemClickAction(FilterMenuEpoxyController controller, FilterItem item) {
        this.controller = controller;
        this.item = item;
    }

    @Override
    public void onClick(FilterItemModel model, FilterItemClickHandler view, View clickedView, int position) {
        // The item comes from the constructor, not from the model, so the call reports the item
        // this listener was created with.
        FilterMenuEpoxyController.onFilterClick(controller, item, model, view, clickedView, position);
    }
}
