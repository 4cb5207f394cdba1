/*
 * An Epoxy model with no binding code: it only inflates the spacer layout, so the gap's size comes
 * entirely from that layout.
 */
package ixvelio.apq.removf.screen.removebg.editbackground;

import android.view.View;

import com.airbnb.epoxy.EpoxyModel;

import ixvelio.apq.removf.R;

/** An empty gap between items of a horizontal Epoxy list. */
public class SpacerModel extends EpoxyModel<View> {
    @Override
    protected int getDefaultLayout() {
        return R.layout.remove_bg_spacer_view;
    }
}
