package listeners;

import android.view.View;

import ixvelio.apq.removf.screen.photoeditor.crop.CropItem;
import ixvelio.apq.removf.screen.photoeditor.crop.CropMenuEpoxyController;

/**
 * Routes a list item click by type: 1 is a crop menu ratio.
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
                CropMenuEpoxyController.onRatioClicked((CropMenuEpoxyController) this.receiver, (CropItem) this.argument, view);
                return;
            default:
                throw new IllegalStateException("Unknown click type " + this.type);
        }
    }
}
