/*
 * Handles a sticker being picked. The menu view processes the selection first, and then its
 * listener, if one is set, receives a StickerSelectedEvent carrying the same item.
 */
package ixvelio.apq.removf.screen.photoeditor.stickers;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import ixvelio.apq.removf.screen.photoeditor.stickers.pager.StickerItem;

public final class StickerItemSelectedHandler extends Lambda<Unit> implements Function1<StickerItem, Unit> {
    public final StickerMenuView view;

    public StickerItemSelectedHandler(StickerMenuView stickerMenuView) {
        super(1);
        this.view = stickerMenuView;
    }

    @Override
    public final Unit invoke(StickerItem stickerItem) {
        StickerItem item = stickerItem;
        Intrinsics.checkNotNullParameter(item, "item");
        StickerMenuView.handleStickerSelected(this.view, item);
        StickerMenuView.Listener listener = this.view.listener;
        // With no listener attached, the selection is still handled and only the event is skipped.
        if (listener != null) {
            listener.onEvent(new StickerMenuView.StickerSelectedEvent(item));
        }
        return Unit.INSTANCE;
    }
}
