package ixvelio.apq.removf.screen.photoeditor.navigation;

import com.google.android.gms.internal.ads.cm_2;

import kotlin.jvm.internal.Intrinsics;

import kotlin.reflect.KProperty;

import kotlin.collections.EmptyList;

/**
 * Delegate for the controller's items. It starts with an empty list and requests a model rebuild
 * from c.
 */
public final class ItemsDelegate extends cm_2 {
    public final EditorNavigationEpoxyController controller;

    public ItemsDelegate(EditorNavigationEpoxyController editorNavigationEpoxyController) {
        super(EmptyList.INSTANCE);
        this.controller = editorNavigationEpoxyController;
    }

    @Override
    public final void c(KProperty property) {
        Intrinsics.checkNotNullParameter(property, "property");
        this.controller.requestModelBuild();
    }
}
