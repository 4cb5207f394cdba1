/*
 * Slider change callback for the adjustment menu: each value change is written into the
 * controller's selected item, and the full item list is then sent to onAdjustsChanged.
 */
package ixvelio.apq.removf.screen.photoeditor.adjustment;

import com.google.android.material.slider.Slider;


import ixvelio.apq.removf.customview.slider.SnapSlider;
import ixvelio.apq.removf.screen.photoeditor.filter.FilterItem;
import kotlin.jvm.internal.Intrinsics;

public final class AdjustSliderChangeListener implements Slider.OnChangeListener {

    public final AdjustMenuView menuView;

    public AdjustSliderChangeListener(AdjustMenuView adjustMenuView) {
        this.menuView = adjustMenuView;
    }

    @Override
    public final void onValueChange(Slider slider, float value, boolean fromUser) {
        SnapSlider snapSlider = (SnapSlider) slider;
        AdjustMenuView adjustMenuView = this.menuView;
        Intrinsics.checkNotNullParameter(adjustMenuView, "this$0");
        Intrinsics.checkNotNullParameter(snapSlider, "<anonymous parameter 0>");
        AdjustMenuEpoxyController controller = adjustMenuView.epoxyController;
        // fromUser is ignored, so values set from code also update the item and notify the
        // listener. With no selected item the value is dropped, but the listener still fires.
        FilterItem selectedItem = controller.getSelectedItem();
        if (selectedItem != null) {
            selectedItem.setValue(value);
        }
        AdjustMenuView.AdjustMenuListener listener = adjustMenuView.adjustListener;
        if (listener != null) {
            listener.onAdjustsChanged(controller.getItems());
        }
    }
}
