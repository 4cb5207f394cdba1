/*
 * Adjustment menu made of an Epoxy list of adjustment items and a slider. The list is driven by
 * AdjustMenuEpoxyController. Selecting an item makes it the controller's selection and sets the
 * slider to that item's range, default and current value. getAdjustState snapshots the selected id
 * and each item's value keyed by id. setAdjustState writes such a snapshot back, or resets to
 * defaults when given null, and then reports the items to the listener. The controller's item list
 * is the shared state, and values are changed on those items in place.
 */
package ixvelio.apq.removf.screen.photoeditor.adjustment;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.epoxy.EpoxyRecyclerView;
import ixvelio.apq.removf.screen.photoeditor.filter.FilterItems;
import kotlin.collections.MapsKt;
import androidx.viewbinding.ViewBindings;

import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;

import ixvelio.apq.removf.R;
import ixvelio.apq.removf.customview.slider.SnapSlider;
import ixvelio.apq.removf.screen.photoeditor.filter.FilterItem;

import databinding.ViewEditorAdjustMenuBinding;

public final class AdjustMenuView extends ConstraintLayout {
    public static final int INITIAL_VALUE = 0;

    public final AdjustMenuEpoxyController epoxyController;
    public AdjustMenuListener adjustListener;
    public final ViewEditorAdjustMenuBinding binding;

    public AdjustMenuView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        Intrinsics.checkNotNullParameter(context, "context");
        LayoutInflater.from(context).inflate(R.layout.view_editor_adjust_menu, this);
        // missingId holds the id being looked up, so the exception names the first child not
        // found.
        int missingId = R.id.menu;
        View menuView = ViewBindings.findChildViewById(this, missingId);
        if (menuView != null) {
            missingId = R.id.slider;
            View sliderView = ViewBindings.findChildViewById(this, missingId);
            if (sliderView != null) {
                this.binding = new ViewEditorAdjustMenuBinding(this, (EpoxyRecyclerView) menuView, (SnapSlider) sliderView);
                AdjustMenuEpoxyController controller = new AdjustMenuEpoxyController(context);
                // The controller's callback is handed a handler that holds this view.
                controller.setCallbacks(new AdjustItemSelectedHandler(this));
                this.epoxyController = controller;

                EpoxyRecyclerView epoxyRecyclerView = (EpoxyRecyclerView) menuView;
                epoxyRecyclerView.setController(controller);
                // Rows in the menu list are spaced 8dp apart.
                epoxyRecyclerView.setItemSpacingDp(8);

                SnapSlider snapSlider = (SnapSlider) sliderView;
                // Touch and value-change events from the slider go to two listeners that each hold
                // this view.
                AdjustSliderTouchListener touchListener = new AdjustSliderTouchListener(this);
                snapSlider.addOnSliderTouchListener(touchListener);
                AdjustSliderChangeListener changeListener = new AdjustSliderChangeListener(this);
                snapSlider.addOnChangeListener(changeListener);
                return;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(getResources().getResourceName(missingId)));
    }

    public final void setItemSelected(AdjustItem item) {
        this.epoxyController.setSelectedItem(item);
        // The slider follows the selection. item must not be null here, because updateSlider reads
        // its fields.
        updateSlider(item);
    }

    public final List<AdjustItem> getAdjust() {
        return this.epoxyController.getItems();
    }

    public final AdjustState getAdjustState() {
        AdjustMenuEpoxyController controller = this.epoxyController;
        FilterItem selectedItem = controller.getSelectedItem();
        // An empty id stands for no selection, both when nothing is selected and when the selected
        // item's id is null.
        String selectedId = "";
        if (selectedItem != null) {
            selectedId = selectedItem.id;
        }
        if (selectedId == null) {
            selectedId = "";
        }
        Iterable<AdjustItem> items = controller.getItems();
        // Sizes the map for the item count. With 5 items, mapCapacity gives 7, which is then
        // raised to the floor of 16. An Iterable that is not a Collection counts as 10.
        int capacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(items, 10));
        if (capacity < 16) {
            capacity = 16;
        }
        // A LinkedHashMap keeps item order. A repeated id keeps its first position but takes the
        // last value.
        LinkedHashMap values = new LinkedHashMap(capacity);
        Iterator<AdjustItem> iterator = items.iterator();
        while (iterator.hasNext()) {
            FilterItem item = (AdjustItem) iterator.next();
            values.put(item.id, item.value);
        }

        return new AdjustState(selectedId, values);
    }

    public final void resetAdjusts() {
        AdjustMenuEpoxyController controller = this.epoxyController;
        Iterator<AdjustItem> iterator = controller.getItems().iterator();
        while (iterator.hasNext()) {
            FilterItem item = iterator.next();
            // Values are reset on the shared items in place, so the controller's list sees the
            // defaults.
            item.setValue(item.defaultValue);
        }
        // The first item is selected so the slider shows its reset value. An empty list leaves the
        // selection as it was.
        AdjustItem adjustItem = (AdjustItem) CollectionsKt.firstOrNull(controller.getItems());
        if (adjustItem != null) {
            setItemSelected(adjustItem);
        }
    }

    public final void setAdjustListener(AdjustMenuListener adjustListener) {
        this.adjustListener = adjustListener;
    }

    public final void setAdjustState(AdjustState adjustState) {
        AdjustMenuEpoxyController controller = this.epoxyController;
        if (adjustState == null) {
            resetAdjusts();
        } else {
            // Ids with no matching item are skipped, and items absent from the map keep their
            // current values.
            for (Map.Entry<String, Float> adjustValue : adjustState.adjustValues.entrySet()) {
                String adjustId = (String) adjustValue.getKey();
                float value = ((Number) adjustValue.getValue()).floatValue();
                FilterItem item = FilterItems.findById(adjustId, controller.getItems());
                if (item != null) {
                    item.setValue(value);
                }
            }
            // If no item matches the saved id, the current selection and the slider stay as they
            // were.
            AdjustItem selectedItem = FilterItems.findById(adjustState.selectedAdjustId, controller.getItems());
            if (selectedItem != null) {
                setItemSelected(selectedItem);
            }
        }

        // The listener gets the full item list after both branches, whether it was a reset or a
        // restore.
        AdjustMenuListener adjustListener = this.adjustListener;
        if (adjustListener != null) {
            adjustListener.onAdjustsChanged(controller.getItems());
        }
    }

    public final void setAdjusts(List<? extends AdjustItem> items) {
        Intrinsics.checkNotNullParameter(items, "items");
        // Setting the items requests a rebuild of the menu. The first item is then selected and
        // drives the slider, and an empty list selects nothing.
        this.epoxyController.setItems(items);
        AdjustItem item = (AdjustItem) CollectionsKt.firstOrNull(items);
        if (item != null) {
            setItemSelected(item);
        }
    }

    public final void updateSlider(AdjustItem adjustItem) {
        ViewEditorAdjustMenuBinding binding = this.binding;
        // The start is lowered to -100 before the value is set. Only afterwards is the range
        // narrowed to the item's own minValue and maxValue.
        binding.slider.setValueFrom(-100.0f);
        binding.slider.setValue(adjustItem.value);

        SnapSlider snapSlider = binding.slider;
        snapSlider.defaultValue = adjustItem.defaultValue;
        snapSlider.setValueFrom(adjustItem.minValue);
        binding.slider.setValueTo(adjustItem.maxValue);
    }

    public static final class AdjustState {
        public final String selectedAdjustId;
        public final Map<String, Float> adjustValues;

        /**
         * The map is kept as given, and getAdjustState builds a fresh one on each call.
         */
        public AdjustState(String selectedAdjustId, LinkedHashMap adjustValues) {
            this.selectedAdjustId = selectedAdjustId;
            this.adjustValues = adjustValues;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof AdjustState)) {
                return false;
            }
            AdjustState adjustState = (AdjustState) other;
            String otherId = adjustState.selectedAdjustId;
            if (!Intrinsics.areEqual(this.selectedAdjustId, otherId)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.adjustValues, adjustState.adjustValues)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            // Adds the map's hash to 31 times the id's hash, matching the two fields that equals
            // compares.
            return this.adjustValues.hashCode() + (this.selectedAdjustId.hashCode() * 31);
        }

        @Override
        public final String toString() {
            return "AdjustState(selectedAdjustId=" + this.selectedAdjustId + ", adjustValues=" + this.adjustValues + ")";
        }
    }

    /**
     * Owner-side callbacks for the menu. setAdjustState calls onAdjustsChanged with the whole item
     * list after a restore or a reset.
     */
    public interface AdjustMenuListener {
        void onAdjustStarted(AdjustItem adjustItem);

        void onAdjustFinished(AdjustItem adjustItem);

        void onAdjustsChanged(List<? extends AdjustItem> items);
    }
}
