/*
 * Builds one sticker model for each StickerItem in items and reports taps through callbacks. items
 * and callbacks are each backed by an observable delegate that requests a model rebuild after
 * every assignment. A tapped model reaches onItemClicked, which calls notifyItemClick to pass the
 * item to callbacks when one is set.
 */
package ixvelio.apq.removf.screen.photoeditor.stickers.pager;

import android.view.View;

import kotlin.jvm.functions.Function1;

import com.airbnb.epoxy.EpoxyController;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.MutablePropertyReference1Impl;

import kotlin.properties.ReadWriteProperty;

import kotlin.reflect.KProperty;

import java.util.List;

import lambdas.ClickLambda;

import spans.SpanSizeLambda;

import kotlin.Unit;
import kotlin.properties.ObservableProperty;

public final class StickerItemEpoxyController extends EpoxyController {
    /**
     * Entry 0 describes items and entry 1 describes callbacks. Each accessor must use the entry at
     * its own index.
     */
    static final KProperty[] delegatedProperties = {new MutablePropertyReference1Impl(StickerItemEpoxyController.class, "items", "getItems()Ljava/util/List;", 0), new MutablePropertyReference1Impl(StickerItemEpoxyController.class, "callbacks", "getCallbacks()Lkotlin/jvm/functions/Function1;", 0)};
    private final ReadWriteProperty itemsDelegate = new ItemsDelegate(this);
    /**
     * Starts as null, so taps are ignored until setCallbacks is called.
     */
    private final ReadWriteProperty callbacksDelegate = new ObservableProperty<Object>(null) {
        @Override
        protected final void afterChange(KProperty<?> property, Object oldValue, Object newValue) {
            Intrinsics.checkNotNullParameter(property, "property");
            StickerItemEpoxyController.this.requestModelBuild();
        }
    };

    public final Function1<StickerItem, Unit> getCallbacks() {
        return (Function1) this.callbacksDelegate.getValue(this, delegatedProperties[1]);
    }

    public final List<StickerItem> getItems() {
        return (List) this.itemsDelegate.getValue(this, delegatedProperties[0]);
    }

    // Called by the span size callback attached to each item model.
    public static int spanSize(int totalSpanCount, int position, int itemCount) {
        return computeSpanSize(totalSpanCount, position, itemCount);
    }

    // Called by the click listener attached to each item model.
    public static void onItemClicked(StickerItemEpoxyController controller, StickerItem item, StickerItemViewModel model, StickerItemView view, View clickedView, int position) {
        notifyItemClick(controller, item, model, view, clickedView, position);
    }

    private static final void notifyItemClick(StickerItemEpoxyController controller, StickerItem item, StickerItemViewModel model, StickerItemView view, View clickedView, int position) {
        // These checks run before the callback lookup, so a null controller or item fails even
        // when no callback is set.
        Intrinsics.checkNotNullParameter(controller, "this$0");
        Intrinsics.checkNotNullParameter(item, "$item");
        Function1<StickerItem, Unit> callbacks = controller.getCallbacks();
        if (callbacks != null) {
            callbacks.invoke(item);
        }
    }

    // Each item takes a fifth of the row.
    private static final int computeSpanSize(int totalSpanCount, int position, int itemCount) {
        // Uses integer division, so a total of 10 spans gives 2, and 12 also gives 2.
        return totalSpanCount / 5;
    }

    public final void setCallbacks(Function1<? super StickerItem, Unit> callbacks) {
        this.callbacksDelegate.setValue(this, delegatedProperties[1], callbacks);
    }

    public final void setItems(List<StickerItem> items) {
        Intrinsics.checkNotNullParameter(items, "<set-?>");
        this.itemsDelegate.setValue(this, delegatedProperties[0], items);
    }

    @Override
    public void buildModels() {
        for (final StickerItem stickerItem : getItems()) {
            StickerItemViewModel model = new StickerItemViewModel();
            // The file name is the model id, so items whose urls end in the same file name share
            // an id.
            model.id(stickerItem.fileName);
            model.item(stickerItem);
            // StickerItemViewModel compares only whether a click listener is present, so creating
            // a new one on every build does not by itself change the model.
            model.clickListener(new ClickLambda(this, 5, stickerItem));
            model.spanSizeOverride(new SpanSizeLambda(8));
            add(model);
        }
    }
}
