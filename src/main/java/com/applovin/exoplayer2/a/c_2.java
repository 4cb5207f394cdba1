package com.applovin.exoplayer2.a;

import android.view.View;

import com.airbnb.epoxy.OnModelClickListener;

import ixvelio.apq.removf.screen.photoeditor.stickers.StickerTab;
import ixvelio.apq.removf.screen.photoeditor.stickers.StickerTabEpoxyController;
import ixvelio.apq.removf.screen.photoeditor.stickers.StickerTabView;
import ixvelio.apq.removf.screen.photoeditor.stickers.StickerTabViewModel_;

/** The app's merged model click listener for a sticker tab cell. */
public final class c_2 implements OnModelClickListener {
    public final StickerTabEpoxyController controller;
    public final StickerTab tab;

    public c_2(StickerTabEpoxyController controller, StickerTab tab) {
        this.controller = controller;
        this.tab = tab;
    }

    @Override
    public void onClick(com.airbnb.epoxy.EpoxyModel model, Object view, View clickedView, int position) {
        StickerTabEpoxyController.onTabClicked(controller, tab, (StickerTabViewModel_) model, (StickerTabView) view, clickedView, position);
    }
}
