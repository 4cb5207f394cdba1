/*
 * Touch callback for the adjustment slider that acts only when tracking stops, passing the
 * controller's selected item to onAdjustStarted.
 */
package ixvelio.apq.removf.screen.photoeditor.adjustment;

import com.google.android.material.slider.Slider;


import ixvelio.apq.removf.customview.slider.SnapSlider;
import kotlin.jvm.internal.Intrinsics;

public final class AdjustSliderTouchListener implements Slider.OnSliderTouchListener {

    public final AdjustMenuView menuView;

    public AdjustSliderTouchListener(AdjustMenuView adjustMenuView) {
        this.menuView = adjustMenuView;
    }

    @Override
    public final void onStartTrackingTouch(Slider obj) {
        // Starting a touch only casts and checks the argument; nothing is reported.
        Intrinsics.checkNotNullParameter((SnapSlider) obj, "slider");
    }

    @Override
    public final void onStopTrackingTouch(Slider obj) {
        Intrinsics.checkNotNullParameter((SnapSlider) obj, "slider");
        AdjustMenuView adjustMenuView = this.menuView;
        AdjustMenuView.AdjustMenuListener listener = adjustMenuView.adjustListener;
        if (listener != null) {
            AdjustItem selectedItem = adjustMenuView.epoxyController.getSelectedItem();
            // Throws if no item is selected while a listener is set; without a listener the
            // selection is never read.
            Intrinsics.checkNotNull(selectedItem);
            listener.onAdjustStarted(selectedItem);
        }
    }
}
