/*
 * Keeps the tab strip in step with the pager: when a page becomes selected, the tab at the same
 * index is marked selected in the menu's tab controller.
 */
package ixvelio.apq.removf.screen.photoeditor.stickers;

import androidx.viewpager2.widget.ViewPager2;

public final class StickerPageChangeCallback extends ViewPager2.OnPageChangeCallback {
    public final StickerMenuView menuView;

    public StickerPageChangeCallback(StickerMenuView stickerMenuView) {
        super();
        this.menuView = stickerMenuView;
    }

    @Override
    public final void onPageSelected(int i) {
        StickerMenuView stickerMenuView = this.menuView;
        // Page i and tabs entry i must describe the same tab, and i must be a valid index into
        // tabs.
        StickerMenuView.tabController(stickerMenuView).setSelectedItem((StickerTab) StickerMenuView.tabs(stickerMenuView).get(i));
    }
}
