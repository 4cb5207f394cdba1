package ixvelio.apq.removf.screen.photoeditor.stickers.pager;

import com.google.android.gms.internal.ads.cm_2;

import kotlin.jvm.internal.Intrinsics;

import kotlin.reflect.KProperty;

import kotlin.collections.EmptyList;

/**
 * Holds the sticker items, starting empty, so nothing is built until setItems. Its hook asks the
 * controller to rebuild.
 */
public final class ItemsDelegate extends cm_2 {
    public final StickerItemEpoxyController controller;

    public ItemsDelegate(StickerItemEpoxyController stickerItemEpoxyController) {
        super(EmptyList.INSTANCE);
        this.controller = stickerItemEpoxyController;
    }

    @Override
    public final void c(KProperty property) {
        Intrinsics.checkNotNullParameter(property, "property");
        this.controller.requestModelBuild();
    }
}
