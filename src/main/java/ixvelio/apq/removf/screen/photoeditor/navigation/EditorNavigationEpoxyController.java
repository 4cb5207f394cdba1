/*
 * Builds one ToolItemViewModel for each tool in items and marks the one equal to selectedItem.
 * Items, selectedItem and callbacks are observable properties, and each of their setters requests
 * a model rebuild. A click on an unselected tool is passed to callbacks. The controller does not
 * change selectedItem itself, so the highlight moves only when a caller calls setSelectedItem.
 */
package ixvelio.apq.removf.screen.photoeditor.navigation;

import android.view.View;

import kotlin.jvm.functions.Function1;

import com.airbnb.epoxy.EpoxyController;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.MutablePropertyReference1Impl;

import kotlin.properties.ReadWriteProperty;

import kotlin.reflect.KProperty;

import kotlin.Unit;
import kotlin.properties.ObservableProperty;

import ixvelio.apq.removf.screen.home.service.ToolClickCallback;

import java.util.List;

public final class EditorNavigationEpoxyController extends EpoxyController {
    /**
     * Indexes 0, 1 and 2 map to items, selectedItem and callbacks; each getter and setter must
     * pass its own matching entry.
     */
    static final KProperty<Object>[] delegatedProperties;
    private final ReadWriteProperty itemsDelegate = new ItemsDelegate(this);
    /**
     * Starts as null, so no item is highlighted until a selection is set.
     */
    private final ReadWriteProperty selectedItemDelegate = new ObservableProperty<Object>(null) {
        @Override
        protected final void afterChange(KProperty<?> property, Object oldValue, Object newValue) {
            Intrinsics.checkNotNullParameter(property, "property");
            EditorNavigationEpoxyController.this.requestModelBuild();
        }
    };
    /**
     * Starts as null, so clicks are ignored until setCallbacks is called.
     */
    private final ReadWriteProperty callbacksDelegate = new ObservableProperty<Object>(null) {
        @Override
        protected final void afterChange(KProperty<?> property, Object oldValue, Object newValue) {
            Intrinsics.checkNotNullParameter(property, "property");
            EditorNavigationEpoxyController.this.requestModelBuild();
        }
    };

    static {
        KProperty[] properties = new KProperty[3];
        properties[0] = new MutablePropertyReference1Impl(EditorNavigationEpoxyController.class, "items", "getItems()Ljava/util/List;", 0);
        properties[1] = new MutablePropertyReference1Impl(EditorNavigationEpoxyController.class, "selectedItem",
                "getSelectedItem()Lsnapedit/app/remove/screen/photoeditor/navigation/EditorTool;", 0);
        properties[2] = new MutablePropertyReference1Impl(EditorNavigationEpoxyController.class, "callbacks",
                "getCallbacks()Lkotlin/jvm/functions/Function1;", 0);
        delegatedProperties = properties;
    }

    public static void onToolClick(EditorNavigationEpoxyController controller, EditorTool tool, View view) {
        controller.handleToolClick(tool, view);
    }

    private final void handleToolClick(EditorTool tool, View view) {
        // Clicking the tool that is already selected does nothing, so callers are not told again
        // about a tool that is already active.
        Intrinsics.checkNotNullParameter(tool, "$tool");
        if (getSelectedItem() == tool) {
            return;
        }
        Function1<EditorTool, Unit> callbacks = getCallbacks();
        if (callbacks != null) {
            callbacks.invoke(tool);
        }
    }

    @Override
    public void buildModels() {
        for (EditorTool editorTool : getItems()) {
            ToolItemViewModel model = new ToolItemViewModel();
            // The model ID comes from the tool's title resource, so each row keeps its identity
            // across rebuilds and Epoxy can diff it rather than recreating it.
            model.id(new Number[]{editorTool.titleRes});
            model.setItem(editorTool);
            // Compared by reference; since EditorTool is an enum, this matches equality.
            model.setItemSelected(editorTool == getSelectedItem());
            model.setClickListener(new ToolClickCallback(this, 1, editorTool));
            add(model);
        }
    }

    public final Function1<EditorTool, Unit> getCallbacks() {
        return (Function1) this.callbacksDelegate.getValue(this, delegatedProperties[2]);
    }

    public final List<EditorTool> getItems() {
        return (List) this.itemsDelegate.getValue(this, delegatedProperties[0]);
    }

    public final EditorTool getSelectedItem() {
        return (EditorTool) this.selectedItemDelegate.getValue(this, delegatedProperties[1]);
    }

    public final void setCallbacks(Function1<? super EditorTool, Unit> callbacks) {
        this.callbacksDelegate.setValue(this, delegatedProperties[2], callbacks);
    }

    public final void setItems(List<? extends EditorTool> items) {
        Intrinsics.checkNotNullParameter(items, "<set-?>");
        this.itemsDelegate.setValue(this, delegatedProperties[0], items);
    }

    public final void setSelectedItem(EditorTool editorTool) {
        this.selectedItemDelegate.setValue(this, delegatedProperties[1], editorTool);
    }
}
