/*
 * Epoxy controller for the adjustment menu. It keeps three observable properties: the item list,
 * the selected item and a callback, and setting any of them requests a new model build.
 * buildModels emits one AdjustItemModel per item and marks the one equal to the selected item. A
 * click on a row selects that item, which rebuilds the models so the mark moves, and then passes
 * the item to the callback if one is set.
 */
package ixvelio.apq.removf.screen.photoeditor.adjustment;

import android.content.Context;
import android.view.View;

import kotlin.jvm.functions.Function1;

import com.airbnb.epoxy.EpoxyController;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.MutablePropertyReference1Impl;

import kotlin.properties.ReadWriteProperty;

import kotlin.reflect.KProperty;

import java.util.List;

import editor.removeobject.listeners.ItemClickListener;

import kotlin.Unit;
import kotlin.properties.ObservableProperty;

import ixvelio.apq.removf.screen.photoeditor.filter.FilterItem;

public final class AdjustMenuEpoxyController extends EpoxyController {
    private final Context context;

    private final ReadWriteProperty itemsDelegate;
    private final ReadWriteProperty selectedItemDelegate;
    private final ReadWriteProperty callbacksDelegate;


    /**
     * Property references handed to the delegates, where index 0 is items, index 1 is selectedItem
     * and index 2 is callbacks. Each getter and setter must use the matching index.
     */
    static final KProperty<Object>[] delegatedProperties;
    static {
        KProperty[] properties = new KProperty[3];
        MutablePropertyReference1Impl itemsProperty = new MutablePropertyReference1Impl(AdjustMenuEpoxyController.class, "items", "getItems()Ljava/util/List;", 0);
        properties[0] = itemsProperty;
        properties[1] = new MutablePropertyReference1Impl(AdjustMenuEpoxyController.class, "selectedItem", "getSelectedItem()Lsnapedit/app/remove/screen/photoeditor/adjustment/AdjustItem;", 0);
        properties[2] = new MutablePropertyReference1Impl(AdjustMenuEpoxyController.class, "callbacks", "getCallbacks()Lkotlin/jvm/functions/Function1;", 0);
        delegatedProperties = properties;
    }

    public AdjustMenuEpoxyController(Context context) {
        super();
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;

        // Items start as an empty list, so buildModels emits nothing until setItems is called.
        itemsDelegate = new ItemsObserver(this);
        // selectedItem and callbacks start as null. afterChange runs on every set, even of an
        // equal value, so each set triggers a rebuild request.
        selectedItemDelegate = new ObservableProperty<Object>(null) {
            @Override
            protected final void afterChange(KProperty<?> property, Object oldValue, Object newValue) {
                Intrinsics.checkNotNullParameter(property, "property");
                AdjustMenuEpoxyController.this.requestModelBuild();
            }
        };
        callbacksDelegate = new ObservableProperty<Object>(null) {
            @Override
            protected final void afterChange(KProperty<?> property, Object oldValue, Object newValue) {
                Intrinsics.checkNotNullParameter(property, "property");
                AdjustMenuEpoxyController.this.requestModelBuild();
            }
        };
    }

    public static void onItemClick(AdjustMenuEpoxyController controller, AdjustItem item, View view) {
        handleItemClick(controller, item, view);
    }

    private static final void handleItemClick(AdjustMenuEpoxyController controller, AdjustItem item, View view) {
        Intrinsics.checkNotNullParameter(controller, "this$0");
        Intrinsics.checkNotNullParameter(item, "$item");
        // The item is selected before the callback runs, so a callback that reads getSelectedItem
        // sees this item.
        controller.setSelectedItem(item);
        Function1<AdjustItem, Unit> callbacks = controller.getCallbacks();
        if (callbacks != null) {
            callbacks.invoke(item);
        }
    }

    @Override
    public void buildModels() {
        int index = 0;
        for (Object element : getItems()) {
            int nextIndex = index + 1;
            // Guards the running index against int overflow, since the index is not otherwise read
            // in the loop.
            if (index < 0) {
                kotlin.collections.CollectionsKt.throwIndexOverflow();
                throw null;
            }
            FilterItem item = (AdjustItem) element;
            // The title is resolved from the item's string resource on every build, using this
            // controller's context.
            String title = context.getString(item.titleRes);
            Intrinsics.checkNotNullExpressionValue(title, "context.getString(item.titleRes)");

            AdjustItemModel model = new AdjustItemModel();
            // The item id becomes the model id, which Epoxy uses to match rows across rebuilds.
            model.id(item.id);
            model.setIcon(item.icon);
            model.setTitle(title);
            // Selection is compared with equals, not identity, and a null selection marks no row.
            boolean selected = Intrinsics.areEqual(getSelectedItem(), item);
            model.setItemSelected(selected);
            model.setClickListener(new ItemClickListener(this, 1, item));
            add(model);
            index = nextIndex;
        }
    }

    public final Function1<AdjustItem, Unit> getCallbacks() {
        return (Function1) callbacksDelegate.getValue(this, delegatedProperties[2]);
    }

    public final Context getContext() {
        return context;
    }

    public final List<AdjustItem> getItems() {
        return (List) itemsDelegate.getValue(this, delegatedProperties[0]);
    }

    public final AdjustItem getSelectedItem() {
        return (AdjustItem) selectedItemDelegate.getValue(this, delegatedProperties[1]);
    }

    public final void setCallbacks(Function1<? super AdjustItem, Unit> callbacks) {
        callbacksDelegate.setValue(this, delegatedProperties[2], callbacks);
    }

    public final void setItems(List<? extends AdjustItem> items) {
        Intrinsics.checkNotNullParameter(items, "<set-?>");
        itemsDelegate.setValue(this, delegatedProperties[0], items);
    }

    public final void setSelectedItem(AdjustItem adjustItem) {
        selectedItemDelegate.setValue(this, delegatedProperties[1], adjustItem);
    }
}
