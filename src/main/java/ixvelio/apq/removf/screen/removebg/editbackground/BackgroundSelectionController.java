/*
 * Epoxy controller for a row of background swatches: a fixed none item first, then a spacer and a
 * swatch for each colour. The selected colour is held here, and both setColors and
 * setSelectedColor rebuild the models so the alpha highlight follows. Each swatch view carries its
 * colour as the view tag; the static click entries read it back, or use null for the none item,
 * and go through select, which updates the selection before it tells the listener.
 */
package ixvelio.apq.removf.screen.removebg.editbackground;

import android.view.View;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;

import java.util.Collections;
import java.util.List;

import app.clicks.RouterClickListener;
import app.clicks.ScreenClickListener;
import ixvelio.apq.removf.R;

/**
 * The background choices under the remove-background editor: "none" (transparent) first, then
 * the colours. A click selects the choice and tells the listener (null colour = transparent).
 */
public final class BackgroundSelectionController extends EpoxyController {
    /** Told the chosen background colour, or null for a transparent background. */
    public interface Listener {
        void onBackgroundSelected(Integer color);
    }

    private List<Integer> colors = Collections.emptyList();
    /**
     * null means the none item is selected, which is also where the controller starts.
     */
    private Integer selectedColor;
    private Listener listener;

    public void setColors(List<Integer> colors) {
        this.colors = colors;
        requestModelBuild();
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void setSelectedColor(Integer color) {
        selectedColor = color;
        requestModelBuild();
    }

    /** The "none" item: a transparent background. */
    public static void handleClick(BackgroundSelectionController controller, View view) {
        controller.select(null);
    }

    /** A colour item: its colour is the view's tag. */
    public static void onBackgroundClick(BackgroundSelectionController controller, View view) {
        // The tag is set in bind, so the cast reads back the clicked swatch's Integer colour.
        controller.select((Integer) view.getTag());
    }

    private void select(Integer color) {
        setSelectedColor(color);
        if (listener != null) {
            listener.onBackgroundSelected(color);
        }
    }

    @Override
    protected void buildModels() {
        // The none item always comes first and is selected whenever selectedColor is null.
        add(new BackgroundItemModel(this, null, selectedColor == null).id("none"));
        for (Integer color : colors) {
            SpacerModel spacer = new SpacerModel();
            // Spacer and swatch ids are built from the colour value, so the colours in the list
            // must differ.
            spacer.id("space_" + color);
            add(spacer);
            // equals compares values, because two boxed Integers can be different objects; a null
            // selectedColor gives false.
            add(new BackgroundItemModel(this, color, color.equals(selectedColor)).id("color_" + color));
        }
    }

    /** One background choice, drawn in its colour (white for "none"). */
    static final class BackgroundItemModel extends EpoxyModel<View> {
        private final BackgroundSelectionController controller;
        private final Integer color;
        private final boolean itemSelected;

        BackgroundItemModel(BackgroundSelectionController controller, Integer color, boolean itemSelected) {
            this.controller = controller;
            this.color = color;
            this.itemSelected = itemSelected;
        }

        @Override
        protected int getDefaultLayout() {
            return R.layout.remove_bg_background_item_view;
        }

        @Override
        public void bind(View view) {
            // The none item has a null colour, so it is shown as opaque white.
            view.setBackgroundColor(color == null ? 0xFFFFFFFF : color);
            view.setTag(color);
            // Unselected swatches are dimmed to 60% opacity.
            view.setAlpha(itemSelected ? 1f : 0.6f);
            view.setOnClickListener(color == null ? new ScreenClickListener(controller, 7) : new RouterClickListener(controller, 3));
        }

        @Override
        public boolean equals(Object o) {
            // Objects.equals handles the null colour of the none item.
            return o instanceof BackgroundItemModel && super.equals(o)
                    && java.util.Objects.equals(((BackgroundItemModel) o).color, color)
                    && ((BackgroundItemModel) o).itemSelected == itemSelected;
        }

        @Override
        public int hashCode() {
            // The colour is unboxed into the sum, and the none item adds 0.
            return 31 * super.hashCode() + (color == null ? 0 : color) + (itemSelected ? 1 : 0);
        }
    }
}
