package ixvelio.apq.removf.screen.removebg.editbackground;

import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyModel;

/** A fixed gap between two list cells. */
public final class SpacerModel extends EpoxyModel<View> {
    @Override
    protected int getDefaultLayout() {
        return 0;
    }

    @Override
    public View buildView(ViewGroup parent) {
        View view = new View(parent.getContext());
        int size = (int) (8 * parent.getResources().getDisplayMetrics().density);
        view.setLayoutParams(new ViewGroup.LayoutParams(size, size));
        return view;
    }
}
