/*
 * Function1 callback that receives the tapped AdjustItem, marks it as the menu's selected item,
 * then reports it through onAdjustFinished if a listener is set, and returns Unit.
 */
package ixvelio.apq.removf.screen.photoeditor.adjustment;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AdjustItemSelectedHandler extends Lambda implements kotlin.jvm.functions.Function1 {

    public final AdjustMenuView menuView;

    public AdjustItemSelectedHandler(AdjustMenuView adjustMenuView) {
        super(1);
        this.menuView = adjustMenuView;
    }

    @Override
    public final Object invoke(Object obj) {
        AdjustItem adjustItem = (AdjustItem) obj;
        Intrinsics.checkNotNullParameter(adjustItem, "it");
        AdjustMenuView menuView = this.menuView;
        // Selection is updated before the listener runs, so the listener already sees the new
        // selection.
        menuView.setItemSelected(adjustItem);
        AdjustMenuView.AdjustMenuListener listener = menuView.adjustListener;
        if (listener != null) {
            listener.onAdjustFinished(adjustItem);
        }
        return kotlin.Unit.INSTANCE;
    }
}
