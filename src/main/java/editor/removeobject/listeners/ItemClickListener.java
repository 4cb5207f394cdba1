/*
 * Holds a receiver, a type and an argument, and dispatches on the type in onClick. Type 1 passes
 * the receiver as an AdjustMenuEpoxyController and the argument as an AdjustItem to its static
 * onItemClick.
 */
package editor.removeobject.listeners;

import android.view.View;

import ixvelio.apq.removf.screen.photoeditor.adjustment.AdjustItem;
import ixvelio.apq.removf.screen.photoeditor.adjustment.AdjustMenuEpoxyController;

/**
 * Routes a list item click by type: 1 is an adjust menu item.
 */
public final class ItemClickListener implements View.OnClickListener {
    public final Object receiver;
    public final int type;
    public final Object argument;

    public ItemClickListener(Object receiver, int type, Object argument) {
        this.receiver = receiver;
        this.type = type;
        this.argument = argument;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 1:
                AdjustMenuEpoxyController.onItemClick((AdjustMenuEpoxyController) this.receiver, (AdjustItem) this.argument, view);
                return;
            default:
                // An unknown type fails only when the view is clicked, not when the listener is
                // built.
                throw new IllegalStateException("Unknown click type " + this.type);
        }
    }
}
