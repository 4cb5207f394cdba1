package ixvelio.apq.removf.screen.photoeditor.stickers.pager;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

/**
 * Forwards a picked sticker to the page's onItemClick, if one is set. A null item throws first.
 */
public final class ItemSelectedHandler extends Lambda<Unit> implements Function1<StickerItem, Unit> {
    public final StickerPage page;

    public ItemSelectedHandler(StickerPage stickerPage) {
        super(1);
        this.page = stickerPage;
    }

    @Override
    public final Unit invoke(StickerItem stickerItem) {
        StickerItem stickerItem2 = stickerItem;
        Intrinsics.checkNotNullParameter(stickerItem2, "item");
        Function1 function1 = this.page.onItemClick;
        if (function1 != null) {
            function1.invoke(stickerItem2);
        }
        return Unit.INSTANCE;
    }
}
