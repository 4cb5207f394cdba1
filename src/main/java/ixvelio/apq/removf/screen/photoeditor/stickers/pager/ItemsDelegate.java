/*
 * Backs the sticker grid controller's item list, starting empty, and requests a model rebuild
 * after each assignment, even when the same or an equal list is set.
 */
package ixvelio.apq.removf.screen.photoeditor.stickers.pager;

import kotlin.jvm.internal.Intrinsics;

import kotlin.reflect.KProperty;

import kotlin.collections.EmptyList;
import kotlin.properties.ObservableProperty;

public final class ItemsDelegate extends ObservableProperty<Object> {
    public final StickerItemEpoxyController controller;

    public ItemsDelegate(StickerItemEpoxyController stickerItemEpoxyController) {
        // Because the list starts empty, buildModels adds nothing until items are set.
        super(EmptyList.INSTANCE);
        this.controller = stickerItemEpoxyController;
    }

    @Override
    protected final void afterChange(KProperty<?> property, Object oldValue, Object newValue) {
        Intrinsics.checkNotNullParameter(property, "property");
        this.controller.requestModelBuild();
    }
}
