/*
 * Builds one Epoxy model per RatioItem and tracks which item is selected. setItems replaces the
 * list and rebuilds. onRatioItemClicked records the selection and rebuilds so the highlight moves,
 * then calls the listener. Each model's bind gives its view an EditorClickListener built with the
 * controller, the code 2 and the item.
 */
package ixvelio.apq.removf.screen.removebg.crop;

import android.view.View;
import android.widget.TextView;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;

import java.util.Collections;
import java.util.List;

import editor.removeobject.listeners.EditorClickListener;
import ixvelio.apq.removf.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Lists the crop ratios of the remove-background editor; a click selects one and tells the listener. */
public final class RatioEpoxyController extends EpoxyController {
    /**
     * Starts empty, so a build before setItems adds no models.
     */
    private List<RatioItem> items = Collections.emptyList();
    /**
     * Matched by reference in buildModels, so it highlights only an item that is the same object
     * as one in the current list; after setItems with new objects, no item shows as selected.
     */
    private RatioItem selected;
    private Function1<? super RatioItem, Unit> listener;

    public void setItems(List<RatioItem> items) {
        this.items = items;
        requestModelBuild();
    }

    public void setListener(Function1<? super RatioItem, Unit> listener) {
        this.listener = listener;
    }

    public RatioItem getSelected() {
        return selected;
    }

    /**
     * Static, with the controller passed in; the selection and rebuild happen even when no
     * listener is set.
     */
    public static void onRatioItemClicked(RatioEpoxyController controller, RatioItem item, View view) {
        controller.selected = item;
        controller.requestModelBuild();
        if (controller.listener != null) {
            controller.listener.invoke(item);
        }
    }

    @Override
    protected void buildModels() {
        for (RatioItem item : items) {
            RatioItemModel model = new RatioItemModel(this, item, item == selected);
            // The item id becomes the Epoxy model id, so ids must differ within one list.
            model.id(item.id);
            add(model);
        }
    }

    /** One ratio item: its title, selected state and click. */
    static final class RatioItemModel extends EpoxyModel<TextView> {
        private final RatioEpoxyController controller;
        private final RatioItem item;
        private final boolean itemSelected;

        RatioItemModel(RatioEpoxyController controller, RatioItem item, boolean itemSelected) {
            this.controller = controller;
            this.item = item;
            this.itemSelected = itemSelected;
        }

        @Override
        protected int getDefaultLayout() {
            return R.layout.remove_bg_ratio_item_view;
        }

        @Override
        public void bind(TextView view) {
            view.setText(item.title);
            view.setSelected(itemSelected);
            view.setOnClickListener(new EditorClickListener(controller, 2, item));
        }

        @Override
        public boolean equals(Object o) {
            // Epoxy compares models to decide what to rebind; including itemSelected makes a
            // change of selection rebind both the old and the new item.
            return o instanceof RatioItemModel && super.equals(o)
                    && ((RatioItemModel) o).item == item && ((RatioItemModel) o).itemSelected == itemSelected;
        }

        @Override
        public int hashCode() {
            // RatioItem keeps Object's identity hashCode, which matches the reference comparison
            // in equals.
            return 31 * super.hashCode() + item.hashCode() + (itemSelected ? 1 : 0);
        }
    }
}
