/*
 * Builds the horizontal filter strip from four observable properties: items, uris, selectedItem
 * and callbacks. Every write to any of them calls requestModelBuild, and buildModels then turns
 * each item into a none-item model or a filter model with a preview uri, with spacers between
 * them. Clicks on either model come back through the static bridges to onItemClick. onItemClick
 * toggles the item's settings flag, updates the selection and passes the item and a changed flag
 * to the callback.
 */
package ixvelio.apq.removf.screen.photoeditor.filter;

import android.net.Uri;
import android.view.View;

import com.airbnb.epoxy.EpoxyController;

import actions.ItemClickAction;

import ixvelio.apq.removf.screen.removebg.editbackground.SpacerModel;

import util.FilterPredicates;

import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.properties.ObservableProperty;
import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;
import app.clicks.ModelClickListener;

public final class FilterMenuEpoxyController extends EpoxyController {
    /**
     * The order is fixed as 0 items, 1 uris, 2 selectedItem, 3 callbacks; each accessor passes the
     * entry at its own index.
     */
    static final kotlin.reflect.KProperty<Object>[] delegatedProperties;
    private final ReadWriteProperty callbacksDelegate;
    private final ReadWriteProperty itemsDelegate;
    private final ReadWriteProperty selectedItemDelegate;
    private final ReadWriteProperty urisDelegate;

    static {
        MutablePropertyReference1Impl itemsProperty = new MutablePropertyReference1Impl(FilterMenuEpoxyController.class, "items", "getItems()Ljava/util/List;", 0);
        delegatedProperties = new kotlin.reflect.KProperty[]{itemsProperty, new MutablePropertyReference1Impl(FilterMenuEpoxyController.class, "uris", "getUris()Ljava/util/List;", 0), new MutablePropertyReference1Impl(FilterMenuEpoxyController.class, "selectedItem", "getSelectedItem()Lsnapedit/app/remove/screen/photoeditor/filter/FilterItem;", 0), new MutablePropertyReference1Impl(FilterMenuEpoxyController.class, "callbacks", "getCallbacks()Lkotlin/jvm/functions/Function2;", 0)};
    }

    /**
     * Public bridge to handleFilterNoneClick; only the controller and the item are used there,
     * while model, holder, view and position are ignored.
     */
    public static void onFilterNoneClick(FilterMenuEpoxyController filterMenuEpoxyController, FilterItem filterItem, FilterNoneItemModel filterNoneItemModel, FilterNoneHolder filterNoneHolder, View view, int position) {
        handleFilterNoneClick(filterMenuEpoxyController, filterItem, filterNoneItemModel, filterNoneHolder, view, position);
    }

    /**
     * Same bridge for regular filter models, forwarding to handleFilterClick.
     */
    public static void onFilterClick(FilterMenuEpoxyController filterMenuEpoxyController, FilterItem filterItem, FilterItemModel filterItemModel, FilterItemClickHandler filterItemClickHandler, View view, int position) {
        handleFilterClick(filterMenuEpoxyController, filterItem, filterItemModel, filterItemClickHandler, view, position);
    }

    public FilterMenuEpoxyController() {
        // items starts as an empty list, and uris, selectedItem and callbacks start as null.
        // afterChange runs on every write, so even storing an equal value requests a rebuild.
        this.itemsDelegate = new ItemsDelegate(this);
        this.urisDelegate = new ObservableProperty<Object>(null) {
            @Override
            protected final void afterChange(KProperty<?> property, Object oldValue, Object newValue) {
                Intrinsics.checkNotNullParameter(property, "property");
                FilterMenuEpoxyController.this.requestModelBuild();
            }
        };
        this.selectedItemDelegate = new ObservableProperty<Object>(null) {
            @Override
            protected final void afterChange(KProperty<?> property, Object oldValue, Object newValue) {
                Intrinsics.checkNotNullParameter(property, "property");
                FilterMenuEpoxyController.this.requestModelBuild();
            }
        };
        this.callbacksDelegate = new ObservableProperty<Object>(null) {
            @Override
            protected final void afterChange(KProperty<?> property, Object oldValue, Object newValue) {
                Intrinsics.checkNotNullParameter(property, "property");
                FilterMenuEpoxyController.this.requestModelBuild();
            }
        };
    }

    private final void filterNoneView(FilterItem filterItem) {
        FilterNoneItemModel filterNoneItemModel = new FilterNoneItemModel();
        filterNoneItemModel.id(filterItem.id);
        // The listener captures this item so the click path gets it back without a lookup.
        filterNoneItemModel.setClickListener(new ModelClickListener(this, 5, filterItem));
        add(filterNoneItemModel);
    }

    private static final void handleFilterNoneClick(FilterMenuEpoxyController controller, FilterItem item, FilterNoneItemModel filterNoneItemModel, FilterNoneHolder filterNoneHolder, View view, int position) {
        Intrinsics.checkNotNullParameter(controller, "this$0");
        Intrinsics.checkNotNullParameter(item, "$item");
        controller.onItemClick(item);
    }

    private final void filterView(FilterItem filterItem, int position) {
        boolean isSelected;
        boolean showSetting;
        // Selection is tested with equals against selectedItem, not by identity or position.
        if (Intrinsics.areEqual(filterItem, getSelectedItem())) {
            isSelected = true;
        } else {
            isSelected = false;
        }
        // Settings show only for the selected item that has settings and is enabled; after a
        // second tap turns enabled off, they hide.
        if (isSelected && filterItem.settings != null && filterItem.enabled) {
            showSetting = true;
        } else {
            showSetting = false;
        }
        FilterItemModel filterItemModel = new FilterItemModel();
        filterItemModel.id(filterItem.id);
        filterItemModel.setItem(filterItem);
        // The position is the item's index in items, and that count includes the none item.
        filterItemModel.setUri(getUri(position));
        filterItemModel.setItemSelected(isSelected);
        filterItemModel.setShowSetting(showSetting);
        filterItemModel.setClickListener(new ItemClickAction(this, filterItem));
        add(filterItemModel);
    }

    private static final void handleFilterClick(FilterMenuEpoxyController controller, FilterItem item, FilterItemModel filterItemModel, FilterItemClickHandler filterItemClickHandler, View view, int position) {
        Intrinsics.checkNotNullParameter(controller, "this$0");
        Intrinsics.checkNotNullParameter(item, "$item");
        controller.onItemClick(item);
    }

    private final Uri getUri(int position) {
        List uriList;
        List<Uri> uris = getUris();
        // A null uris list is treated as empty, so every position then yields null.
        if (uris != null) {
            uriList = uris;
        } else {
            uriList = EmptyList.INSTANCE;
        }
        // With two uris, position 2 or higher returns null instead of throwing.
        if (position >= uriList.size()) {
            return null;
        }
        List<Uri> currentUris = getUris();
        if (currentUris != null) {
            return currentUris.get(position);
        }
        return null;
    }

    private final void onItemClick(FilterItem filterItem) {
        // Tapping the none item while it is already selected does nothing: no toggle, no selection
        // write, no callback.
        if (Intrinsics.areEqual(filterItem, getSelectedItem()) && FilterPredicates.isNoneItem(filterItem)) {
            return;
        }
        // This must run before setSelectedItem, because toggleSetting compares against the old
        // selection.
        toggleSetting(filterItem);
        // Captured before the write, or it would always be false. Tapping the selected item A
        // again gives false, while tapping B gives true.
        boolean changed = !Intrinsics.areEqual(filterItem, getSelectedItem());
        setSelectedItem(filterItem);
        kotlin.jvm.functions.Function2<FilterItem, Boolean, kotlin.Unit> callbacks = getCallbacks();
        // Without callbacks the selection still changes and the list is rebuilt, but nothing is
        // notified.
        if (callbacks != null) {
            callbacks.invoke(filterItem, changed);
        }
    }

    private final void toggleSetting(FilterItem filterItem) {
        // Re-tapping the selected item flips enabled if it has settings and leaves it alone
        // otherwise; picking a different item always sets its enabled to true.
        if (Intrinsics.areEqual(getSelectedItem(), filterItem)) {
            if (filterItem.settings != null) {
                filterItem.enabled = !filterItem.enabled;
                return;
            }
            return;
        }
        filterItem.enabled = true;
    }

    @Override
    public void buildModels() {
        int index = 0;
        for (Object element : getItems()) {
            int nextIndex = index + 1;
            // This guards the counter against int overflow before the index is used.
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            FilterItem filterItem = (FilterItem) element;
            if (FilterPredicates.isNoneItem(filterItem)) {
                filterNoneView(filterItem);
            } else {
                filterView(filterItem, index);
            }
            // Spacers go only between items, so three items give item, spacer, item, spacer, item.
            if (index < getItems().size() - 1) {
                SpacerModel spacerModel = new SpacerModel();
                // Spacer ids come from the item id, so they stay distinct as long as item ids are
                // distinct.
                spacerModel.id("space_" + filterItem.id);
                add(spacerModel);
            }
            index = nextIndex;
        }
    }

    public final kotlin.jvm.functions.Function2<FilterItem, Boolean, kotlin.Unit> getCallbacks() {
        return (kotlin.jvm.functions.Function2) this.callbacksDelegate.getValue(this, delegatedProperties[3]);
    }

    public final List<FilterItem> getItems() {
        return (List) this.itemsDelegate.getValue(this, delegatedProperties[0]);
    }

    public final FilterItem getSelectedItem() {
        return (FilterItem) this.selectedItemDelegate.getValue(this, delegatedProperties[2]);
    }

    public final List<Uri> getUris() {
        return (List) this.urisDelegate.getValue(this, delegatedProperties[1]);
    }

    public final void setCallbacks(kotlin.jvm.functions.Function2<? super FilterItem, ? super Boolean, kotlin.Unit> callbacks) {
        this.callbacksDelegate.setValue(this, delegatedProperties[3], callbacks);
    }

    public final void setItems(List<? extends FilterItem> items) {
        // items may not be null; an empty list is the way to clear it.
        Intrinsics.checkNotNullParameter(items, "<set-?>");
        this.itemsDelegate.setValue(this, delegatedProperties[0], items);
    }

    public final void setSelectedItem(FilterItem filterItem) {
        this.selectedItemDelegate.setValue(this, delegatedProperties[2], filterItem);
    }

    public final void setUris(List<? extends Uri> uris) {
        this.urisDelegate.setValue(this, delegatedProperties[1], uris);
    }
}
