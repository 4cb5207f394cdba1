package ixvelio.apq.removf.screen.photoeditor.stickers.pager;

import kotlin.jvm.internal.Intrinsics;


public final class StickerItem {
    public final String fileName;
    public final String url;

    /**
     * fileName is the text after the last '/'. For example, "a/b/c.png" gives "c.png". A url with
     * no '/' keeps the whole string, since -1 + 1 is 0.
     */
    public StickerItem(String str) {
        Intrinsics.checkNotNullParameter(str, "url");
        this.url = str;
        String substringAfterLast$default = str.substring(str.lastIndexOf('/') + 1);
        Intrinsics.checkNotNullExpressionValue(substringAfterLast$default, "this as java.lang.String).substring(startIndex)");
        this.fileName = substringAfterLast$default;
    }

    /**
     * Equality and hash use only url; fileName follows from it.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StickerItem)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.url, ((StickerItem) obj).url)) {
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
