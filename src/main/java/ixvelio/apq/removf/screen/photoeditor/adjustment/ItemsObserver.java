package ixvelio.apq.removf.screen.photoeditor.adjustment;

import kotlin.jvm.internal.Intrinsics;

import kotlin.reflect.KProperty;

import kotlin.collections.EmptyList;
import kotlin.properties.ObservableProperty;

/**
 * Property delegate for the controller's item list. It starts from an empty list, and every
 * change requests a model rebuild.
 */
public final class ItemsObserver extends ObservableProperty<Object> {
    public final AdjustMenuEpoxyController controller;

    public ItemsObserver(AdjustMenuEpoxyController controller) {
        super(EmptyList.INSTANCE);
        this.controller = controller;
    }

    @Override
    protected final void afterChange(KProperty<?> property, Object oldValue, Object newValue) {
        Intrinsics.checkNotNullParameter(property, "property");
        this.controller.requestModelBuild();
    }
}
