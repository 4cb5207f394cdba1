/*
 * Epoxy span size callback that returns StickerItemEpoxyController.spanSize for the grid's total
 * span count, the position and the item count, whatever the stored type is.
 */
package spans;

import com.airbnb.epoxy.EpoxyModel;

import ixvelio.apq.removf.screen.photoeditor.stickers.pager.StickerItemEpoxyController;

/** The app's merged span size callback; type 8 is a sticker cell. */
public final class SpanSizeLambda implements EpoxyModel.SpanSizeOverrideCallback {
    public final int type;

    public SpanSizeLambda(int type) {
        this.type = type;
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        return StickerItemEpoxyController.spanSize(totalSpanCount, position, itemCount);
    }
}
