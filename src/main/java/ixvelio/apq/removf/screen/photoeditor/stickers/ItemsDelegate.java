package ixvelio.apq.removf.screen.photoeditor.stickers;

import com.google.android.gms.internal.ads.cm_2;

import kotlin.jvm.internal.Intrinsics;

import kotlin.reflect.KProperty;

import kotlin.collections.EmptyList;

/**
 * Holds the tab list, starting empty. Its hook asks the owning controller to rebuild its models.
 */
public final class ItemsDelegate extends cm_2 {
    public final StickerTabEpoxyController controller;

    public ItemsDelegate(StickerTabEpoxyController stickerTabEpoxyController) {
        super(EmptyList.INSTANCE);
        this.controller = stickerTabEpoxyController;
    }

    @Override
    public final void c(KProperty property) {
        Intrinsics.checkNotNullParameter(property, "property");
        this.controller.requestModelBuild();
    }
}
