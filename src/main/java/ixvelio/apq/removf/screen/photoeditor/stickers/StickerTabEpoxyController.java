/*
 * Builds one tab model for each StickerTab in items and marks the one equal to selectedItem as
 * selected. items, callbacks and selectedItem are each backed by an observable delegate that
 * requests a model rebuild after every assignment, so setting any of them refreshes the strip. A
 * tap on a tab goes through onTabClicked to selectTab. selectTab first stores that tab as selected
 * and then passes the tab and its position to callbacks.
 */
package ixvelio.apq.removf.screen.photoeditor.stickers;

import android.view.View;

import kotlin.jvm.functions.Function2;

import com.airbnb.epoxy.EpoxyController;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.MutablePropertyReference1Impl;

import kotlin.properties.ReadWriteProperty;

import kotlin.reflect.KProperty;

import java.util.List;

import kotlin.Unit;
import kotlin.properties.ObservableProperty;

public final class StickerTabEpoxyController extends EpoxyController {
    /**
     * Entries 0, 1 and 2 describe items, callbacks and selectedItem. Each getter and setter must
     * pass the entry at its own index to its delegate.
     */
    static final KProperty[] delegatedProperties = {new MutablePropertyReference1Impl(StickerTabEpoxyController.class, "items", "getItems()Ljava/util/List;", 0), new MutablePropertyReference1Impl(StickerTabEpoxyController.class, "callbacks", "getCallbacks()Lkotlin/jvm/functions/Function2;", 0), new MutablePropertyReference1Impl(StickerTabEpoxyController.class, "selectedItem", "getSelectedItem()Lsnapedit/app/remove/screen/photoeditor/stickers/StickerTab;", 0)};
    private final ReadWriteProperty itemsDelegate = new ItemsDelegate(this);
    /**
     * Starts as null, so taps only update the selection until a callback is set.
     */
    private final ReadWriteProperty callbacksDelegate = new ObservableProperty<Object>(null) {
        @Override
        protected final void afterChange(KProperty<?> property, Object oldValue, Object newValue) {
            Intrinsics.checkNotNullParameter(property, "property");
            StickerTabEpoxyController.this.requestModelBuild();
        }
    };
    /**
     * Starts as null, so no tab is marked selected on the first build.
     */
    private final ReadWriteProperty selectedItemDelegate = new ObservableProperty<Object>(null) {
        @Override
        protected final void afterChange(KProperty<?> property, Object oldValue, Object newValue) {
            Intrinsics.checkNotNullParameter(property, "property");
            StickerTabEpoxyController.this.requestModelBuild();
        }
    };

    public final Function2<StickerTab, Integer, Unit> getCallbacks() {
        return (Function2) this.callbacksDelegate.getValue(this, delegatedProperties[1]);
    }

    public final List<StickerTab> getItems() {
        return (List) this.itemsDelegate.getValue(this, delegatedProperties[0]);
    }

    public final StickerTab getSelectedItem() {
        return (StickerTab) this.selectedItemDelegate.getValue(this, delegatedProperties[2]);
    }

    // Called by the click listener attached to each tab model.
    public static void onTabClicked(StickerTabEpoxyController controller, StickerTab tab, StickerTabViewModel_ model, StickerTabView view, View clickedView, int position) {
        selectTab(controller, tab, model, view, clickedView, position);
    }

    private static final void selectTab(StickerTabEpoxyController controller, StickerTab tab, StickerTabViewModel_ model, StickerTabView view, View clickedView, int position) {
        // The selection is stored first, which requests the rebuild that highlights the tapped tab
        // before the callback runs.
        controller.setSelectedItem(tab);
        Function2<StickerTab, Integer, Unit> callbacks = controller.getCallbacks();
        if (callbacks != null) {
            // position is the model's adapter position. It equals the tab's index in items as long
            // as buildModels adds exactly one model per tab.
            callbacks.invoke(tab, position);
        }
    }

    @Override
    public void buildModels() {
        for (final StickerTab stickerTab : getItems()) {
            StickerTabViewModel_ model = new StickerTabViewModel_();
            // toString covers every field, so tabs that differ in any field get distinct ids,
            // while equal tabs share one.
            model.id(stickerTab.toString());
            model.item(stickerTab);
            // Uses equals rather than identity, so a separate but equal StickerTab instance also
            // counts as selected.
            model.itemSelected(Intrinsics.areEqual(getSelectedItem(), stickerTab));
            model.clickListener(new StickerTabClickListener(this, stickerTab));
            add(model);
        }
    }

    public final void setCallbacks(Function2<? super StickerTab, ? super Integer, Unit> callbacks) {
        this.callbacksDelegate.setValue(this, delegatedProperties[1], callbacks);
    }

    public final void setItems(List<StickerTab> items) {
        Intrinsics.checkNotNullParameter(items, "<set-?>");
        this.itemsDelegate.setValue(this, delegatedProperties[0], items);
    }

    public final void setSelectedItem(StickerTab stickerTab) {
        this.selectedItemDelegate.setValue(this, delegatedProperties[2], stickerTab);
    }
}
