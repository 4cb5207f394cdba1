/*
 * Value type for one sticker tab, holding its stickers, an icon url and a drawable resource id,
 * with equality, hashing and a string form built from all three fields.
 */
package ixvelio.apq.removf.screen.photoeditor.stickers;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import ixvelio.apq.removf.screen.photoeditor.stickers.pager.StickerItem;

public final class StickerTab {
    public final String iconUrl;
    public final List<StickerItem> stickers;
    public final int resId;

    /**
     * iconUrl is rejected if null. stickers is not checked, but hashCode dereferences it, so a
     * null list throws there.
     */
    public StickerTab(List stickers, int resId, String iconUrl) {
        this.stickers = stickers;
        Intrinsics.checkNotNullParameter(iconUrl, "iconUrl");
        this.iconUrl = iconUrl;
        this.resId = resId;
    }

    public final boolean equals(Object other) {
        List<StickerItem> stickers = this.stickers;
        if (this == other) {
            return true;
        }
        if (!(other instanceof StickerTab)) {
            return false;
        }
        StickerTab otherTab = (StickerTab) other;
        if (!Intrinsics.areEqual(stickers, otherTab.stickers)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.iconUrl, otherTab.iconUrl)) {
            return false;
        }
        return this.resId == otherTab.resId;
    }

    public final int hashCode() {
        // Example: a stickers hash of 2, an iconUrl hash of 3 and a resId of 4 give (2*31+3)*31+4
        // = 2019.
        int hash = (this.stickers.hashCode() * 31 + this.iconUrl.hashCode()) * 31;
        return Integer.hashCode(this.resId) + hash;
    }

    public final String toString() {
        // The tab controller uses this string as the model id, so the id changes whenever any
        // field changes.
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
