package ixvelio.apq.removf.screen.photoeditor.adjustment;

import di.k_2;

import ixvelio.apq.removf.customview.slider.SnapSlider;

public final class AdjustSliderTouchListener implements ob.b_2 {

    public final AdjustMenuView menuView;

    public AdjustSliderTouchListener(AdjustMenuView adjustMenuView) {
        this.menuView = adjustMenuView;
    }

    @Override
    public final void a(Object obj) {
        k_2.f((SnapSlider) obj, "slider");
    }

    /**
     * A committed value is reported only when a listener is attached. The selected item is read
     * from the controller at that moment.
     */
    @Override
    public final void b(Object obj) {
        k_2.f((SnapSlider) obj, "slider");
        AdjustMenuView adjustMenuView = this.menuView;
        AdjustMenuView.AdjustListener listener = adjustMenuView.listener;
        if (listener != null) {
            AdjustItem selectedItem = adjustMenuView.epoxyController.getSelectedItem();
            k_2.c(selectedItem);
            listener.onValueCommitted(selectedItem);
        }
    }
}
