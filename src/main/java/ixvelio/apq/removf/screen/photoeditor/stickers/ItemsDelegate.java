/*
 * Backs the tab controller's list of tabs, starting as an empty list, and requests a model rebuild
 * after every assignment.
 */
package ixvelio.apq.removf.screen.photoeditor.stickers;

import kotlin.jvm.internal.Intrinsics;

import kotlin.reflect.KProperty;

import kotlin.collections.EmptyList;
import kotlin.properties.ObservableProperty;

public final class ItemsDelegate extends ObservableProperty<Object> {
    public final StickerTabEpoxyController controller;

    public ItemsDelegate(StickerTabEpoxyController stickerTabEpoxyController) {
        super(EmptyList.INSTANCE);
        this.controller = stickerTabEpoxyController;
    }

    @Override
    protected final void afterChange(KProperty<?> property, Object oldValue, Object newValue) {
        Intrinsics.checkNotNullParameter(property, "property");
        // Kotlin's ObservableProperty calls afterChange on every set, even when the new list
        // equals the old one, so every setItems call requests a build.
        this.controller.requestModelBuild();
    }
}
