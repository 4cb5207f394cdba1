/*
 * Holds a shared tab with no stickers that shows the clock drawable.
 */
package ixvelio.apq.removf.screen.photoeditor.stickers;

import kotlin.collections.EmptyList;

import ixvelio.apq.removf.R;

public final class StickerTabs {
    public static final StickerTab clock = new StickerTab(EmptyList.INSTANCE, R.drawable.ic_clock_24, "");
}
