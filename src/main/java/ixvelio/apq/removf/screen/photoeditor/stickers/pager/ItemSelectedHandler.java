/*
 * Forwards a picked sticker to the page's onItemClick callback, and does nothing when no callback
 * is set.
 */
package ixvelio.apq.removf.screen.photoeditor.stickers.pager;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class ItemSelectedHandler extends Lambda<Unit> implements Function1<StickerItem, Unit> {
    public final StickerPage page;

    public ItemSelectedHandler(StickerPage stickerPage) {
        super(1);
        this.page = stickerPage;
    }

    @Override
    public final Unit invoke(StickerItem stickerItem) {
        StickerItem item = stickerItem;
        Intrinsics.checkNotNullParameter(item, "item");
        // The callback is read at call time rather than captured, so a callback set on the page
        // after this handler was created is still used.
        Function1 onItemClick = this.page.onItemClick;
        if (onItemClick != null) {
            onItemClick.invoke(item);
        }
        return Unit.INSTANCE;
    }
}
