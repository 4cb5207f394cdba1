/*
 * Callback for the tab controller: when a tab is chosen, it smoothly scrolls the menu view's pager
 * to that tab's position.
 */
package ixvelio.apq.removf.screen.photoeditor.stickers;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class TabSelectedHandler extends Lambda<Unit> implements Function2<StickerTab, Integer, Unit> {
    public final StickerMenuView view;

    public TabSelectedHandler(StickerMenuView stickerMenuView) {
        super(2);
        this.view = stickerMenuView;
    }

    @Override
    public final Unit invoke(StickerTab stickerTab, Integer i) {
        Intrinsics.checkNotNullParameter(stickerTab, "<anonymous parameter 0>");
        // The tab argument is only null-checked. The position alone picks the page, and true
        // requests an animated scroll.
        this.view.binding.viewPager.setCurrentItem(i.intValue(), true);
        return Unit.INSTANCE;
    }
}
