package ixvelio.apq.removf.screen.photoeditor.stickers;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import ixvelio.apq.removf.screen.photoeditor.stickers.pager.StickerItem;

/**
 * Value type: equality and hash cover stickers, iconUrl and resId. Two tabs with the same content
 * count as the same tab for selection.
 */
public final class StickerTab {
    public final String iconUrl;
    public final List<StickerItem> stickers;
    public final int resId;

    /**
     * iconUrl must not be null, but an empty string is accepted. The stickers list is stored as
     * given.
     */
    public StickerTab(List stickers, int resId, String iconUrl) {
        this.stickers = stickers;
        Intrinsics.checkNotNullParameter(iconUrl, "iconUrl");
        this.iconUrl = iconUrl;
        this.resId = resId;
    }

    /**
     * The sticker lists are compared by their own equals, so lists with equal items in the same
     * order match.
     */
    public final boolean equals(Object obj) {
        List<StickerItem> list = this.stickers;
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StickerTab)) {
            return false;
        }
        StickerTab obj2 = (StickerTab) obj;
        if (!Intrinsics.areEqual(list, obj2.stickers)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.iconUrl, obj2.iconUrl)) {
            return false;
        }
        return this.resId == obj2.resId;
    }

    public final int hashCode() {
        int hash = (this.stickers.hashCode() * 31 + this.iconUrl.hashCode()) * 31;
        return Integer.hashCode(this.resId) + hash;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("StickerTab(stickers=");
        sb.append(this.stickers);
        sb.append(", iconUrl=");
        sb.append(this.iconUrl);
        sb.append(", resId=");
        sb.append(this.resId);
        sb.append(')');
        return sb.toString();
    }
}
