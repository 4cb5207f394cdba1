package ixvelio.apq.removf.screen.photoeditor.adjustment;

import com.google.android.gms.internal.ads.cm_2;

import kotlin.jvm.internal.Intrinsics;

import kotlin.reflect.KProperty;

import kotlin.collections.EmptyList;

/**
 * Property delegate for the controller's item list. It starts from an empty list, and every
 * change requests a model rebuild.
 */
public final class ItemsObserver extends cm_2 {
    public final AdjustMenuEpoxyController controller;

    public ItemsObserver(AdjustMenuEpoxyController controller) {
        super(EmptyList.INSTANCE);
        this.controller = controller;
    }

    @Override
    public final void c(KProperty property) {
        Intrinsics.checkNotNullParameter(property, "property");
        this.controller.requestModelBuild();
    }
}
