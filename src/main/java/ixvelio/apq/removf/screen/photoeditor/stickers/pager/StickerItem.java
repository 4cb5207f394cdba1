/*
 * A sticker identified by its url, with its file name taken from the url's last path segment.
 * Equality and hashing use only the url.
 */
package ixvelio.apq.removf.screen.photoeditor.stickers.pager;

import kotlin.jvm.internal.Intrinsics;


public final class StickerItem {
    public final String fileName;
    public final String url;

    public StickerItem(String url) {
        Intrinsics.checkNotNullParameter(url, "url");
        this.url = url;
        // Example: "a/b/c.png" gives "c.png". With no slash, lastIndexOf returns -1, so the start
        // is 0 and the whole url is used.
        String fileName = url.substring(url.lastIndexOf('/') + 1);
        Intrinsics.checkNotNullExpressionValue(fileName, "this as java.lang.String).substring(startIndex)");
        this.fileName = fileName;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof StickerItem)) {
            return false;
        }
        // fileName is derived from url, so comparing url alone covers both fields.
        if (!Intrinsics.areEqual(this.url, ((StickerItem) other).url)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return this.url.hashCode();
    }

    public final String toString() {
        return new StringBuilder("StickerItem(url=").append(this.url).append(')').toString();
    }
}
