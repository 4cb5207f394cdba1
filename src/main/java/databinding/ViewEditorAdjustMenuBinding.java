/*
 * Holds the adjust menu's root, item list and value slider exactly as passed to the constructor;
 * nothing is found by id here.
 */
package databinding;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.epoxy.EpoxyRecyclerView;

import ixvelio.apq.removf.customview.slider.SnapSlider;

/**
 * View binding of view_editor_adjust_menu.
 */
public final class ViewEditorAdjustMenuBinding {
    public final ConstraintLayout root;
    public final EpoxyRecyclerView menu;
    public final SnapSlider slider;

    public ViewEditorAdjustMenuBinding(ConstraintLayout root, EpoxyRecyclerView menu, SnapSlider slider) {
        this.root = root;
        this.menu = menu;
        this.slider = slider;
    }
}
