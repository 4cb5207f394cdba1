/*
 * Builds a new sticker tab controller on each invoke and sets its tab-selection callback to a
 * handler for the given menu view, so a tapped tab scrolls that view's pager.
 */
package ixvelio.apq.removf.screen.photoeditor.stickers;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class ControllerFactory extends Lambda<StickerTabEpoxyController> implements Function0<StickerTabEpoxyController> {
    public final StickerMenuView view;

    public ControllerFactory(StickerMenuView stickerMenuView) {
        // Arity 0 matches Function0, since invoke takes no arguments.
        super(0);
        this.view = stickerMenuView;
    }

    @Override
    public final StickerTabEpoxyController invoke() {
        StickerTabEpoxyController stickerTabEpoxyController = new StickerTabEpoxyController();
        stickerTabEpoxyController.setCallbacks(new TabSelectedHandler(this.view));
        return stickerTabEpoxyController;
    }
}
