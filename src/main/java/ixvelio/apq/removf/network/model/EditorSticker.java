/*
 * An immutable holder for one sticker group. The list is stored as given, without a copy, so
 * whoever holds that list can still change its contents.
 */
package ixvelio.apq.removf.network.model;

import java.util.List;

/** One sticker group of the catalogue: its tab icon and its sticker image urls. */
public final class EditorSticker {
    public final String name;
    public final String iconUrl;
    public final List<String> stickers;

    public EditorSticker(String name, String iconUrl, List<String> stickers) {
        this.name = name;
        this.iconUrl = iconUrl;
        this.stickers = stickers;
    }
}
