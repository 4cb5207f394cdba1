package ixvelio.apq.removf.screen.photoeditor.adjustment;

import di.k_2;
import di.l_2;

public final class AdjustItemSelectedHandler extends l_2 implements kotlin.jvm.functions.Function1 {

    public final AdjustMenuView menuView;

    public AdjustItemSelectedHandler(AdjustMenuView adjustMenuView) {
        super(1);
        this.menuView = adjustMenuView;
    }

    /**
     * The selection is applied to the menu before the listener hears of it, so the listener
     * already sees the new selected state.
     */
    @Override
    public final Object invoke(Object obj) {
        AdjustItem adjustItem = (AdjustItem) obj;
        k_2.f(adjustItem, "it");
        int initGuard = AdjustMenuView.classInitGuard;
        AdjustMenuView menuView = this.menuView;
        menuView.selectItem(adjustItem);
        AdjustMenuView.AdjustListener listener = menuView.listener;
        if (listener != null) {
            listener.onItemSelected(adjustItem);
        }
        return kotlin.Unit.INSTANCE;
    }
}
