/*
 * The observable delegate behind the controller's items property; each assignment asks the
 * controller to rebuild its models.
 */
package ixvelio.apq.removf.screen.photoeditor.navigation;

import kotlin.jvm.internal.Intrinsics;

import kotlin.reflect.KProperty;

import kotlin.collections.EmptyList;
import kotlin.properties.ObservableProperty;

public final class ItemsDelegate extends ObservableProperty<Object> {
    public final EditorNavigationEpoxyController controller;

    public ItemsDelegate(EditorNavigationEpoxyController editorNavigationEpoxyController) {
        // Starts with an empty list, so getItems never returns null and buildModels adds nothing
        // until items are set.
        super(EmptyList.INSTANCE);
        this.controller = editorNavigationEpoxyController;
    }

    @Override
    protected final void afterChange(KProperty<?> property, Object oldValue, Object newValue) {
        Intrinsics.checkNotNullParameter(property, "property");
        this.controller.requestModelBuild();
    }
}
