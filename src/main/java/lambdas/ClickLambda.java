/*
 * Routes an Epoxy model click to a handler chosen by type. Only type 5 acts: it forwards target,
 * item, model, view, clicked view and position to StickerItemEpoxyController.onItemClicked.
 */
package lambdas;

import android.view.View;

import com.airbnb.epoxy.OnModelClickListener;

import ixvelio.apq.removf.screen.photoeditor.stickers.pager.StickerItem;
import ixvelio.apq.removf.screen.photoeditor.stickers.pager.StickerItemEpoxyController;
import ixvelio.apq.removf.screen.photoeditor.stickers.pager.StickerItemView;
import ixvelio.apq.removf.screen.photoeditor.stickers.pager.StickerItemViewModel;

/** The app's merged model click listener; type 5 is a sticker cell. */
public final class ClickLambda implements OnModelClickListener {
    public final Object target;
    public final int type;
    public final Object item;

    public ClickLambda(Object target, int type, Object item) {
        this.target = target;
        this.type = type;
        this.item = item;
    }

    @Override
    public void onClick(com.airbnb.epoxy.EpoxyModel model, Object view, View clickedView, int position) {
        // Any other type is ignored. For type 5 the casts throw ClassCastException unless the
        // listener was built with a StickerItemEpoxyController and a StickerItem and is clicked on
        // a sticker model and view.
        if (type == 5) {
            StickerItemEpoxyController.onItemClicked((StickerItemEpoxyController) target, (StickerItem) item, (StickerItemViewModel) model, (StickerItemView) view, clickedView, position);
        }
    }
}
