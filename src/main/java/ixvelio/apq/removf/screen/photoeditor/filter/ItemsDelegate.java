package ixvelio.apq.removf.screen.photoeditor.filter;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import kotlin.properties.ObservableProperty;
import kotlin.reflect.KProperty;

public final class ItemsDelegate extends ObservableProperty<Object> {
    public final FilterMenuEpoxyController controller;

    public ItemsDelegate(FilterMenuEpoxyController filterMenuEpoxyController) {
        // Starts from EmptyList.INSTANCE. As with the other delegates, any change of items requests a model
        // rebuild.
        super(EmptyList.INSTANCE);
        this.controller = filterMenuEpoxyController;
    }

    @Override
    protected void afterChange(KProperty<?> property, Object oldValue, Object newValue) {
        Intrinsics.checkNotNullParameter(property, "property");
        this.controller.requestModelBuild();
    }
}
