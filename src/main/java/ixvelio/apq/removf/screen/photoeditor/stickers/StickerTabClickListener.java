/*
 * Click callback for one sticker tab cell; it forwards the click, with the tab it was made for, to
 * StickerTabEpoxyController.onTabClicked.
 */
package ixvelio.apq.removf.screen.photoeditor.stickers;

import android.view.View;

import com.airbnb.epoxy.OnModelClickListener;

/** The model click listener of a sticker tab cell. */
public final class StickerTabClickListener implements OnModelClickListener {
    public final StickerTabEpoxyController controller;
    public final StickerTab tab;

    public StickerTabClickListener(StickerTabEpoxyController controller, StickerTab tab) {
        this.controller = controller;
        this.tab = tab;
    }

    @Override
    public void onClick(com.airbnb.epoxy.EpoxyModel model, Object view, View clickedView, int position) {
        // The casts need the model to be a StickerTabViewModel_ and the view a StickerTabView; any
        // other pairing throws ClassCastException.
        StickerTabEpoxyController.onTabClicked(controller, tab, (StickerTabViewModel_) model, (StickerTabView) view, clickedView, position);
    }
}
