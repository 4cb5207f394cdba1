/*
 * Recycler view that shows the crop options through a lazily created CropMenuEpoxyController. Its
 * setters forward the option list, the selected option and a tap listener to that controller, and
 * each forwarded change makes the controller rebuild its models.
 */
package ixvelio.apq.removf.screen.photoeditor.crop;

import android.content.Context;
import android.util.AttributeSet;

import com.airbnb.epoxy.EpoxyRecyclerView;
import kotlin.LazyKt;


import java.util.List;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;

public final class CropMenuView extends EpoxyRecyclerView {

    public final Lazy cropControllerDelegate;

    public interface CropListener {
        void onCropSelected(CropItem cropItem);
    }

    public CropMenuView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        Intrinsics.checkNotNullParameter(context, "context");
        this.cropControllerDelegate = LazyKt.lazy(new CropMenuEpoxyControllerFactory(context));
        setItemSpacingDp(8);
        // setController reads the lazy controller, so the controller is created during
        // construction, after the 8dp spacing is set.
        setController(getCropEpoxyController());
    }

    private final CropMenuEpoxyController getCropEpoxyController() {
        return (CropMenuEpoxyController) this.cropControllerDelegate.getValue();
    }

    public final void setCropListener(CropListener cropListener) {
        Intrinsics.checkNotNullParameter(cropListener, "listener");
        // The listener is wrapped in CropListenerAdapter because the controller stores a
        // Function1.
        getCropEpoxyController().setListener(new CropListenerAdapter(cropListener));
    }

    public final void setCropOptions(List<? extends CropItem> items) {
        Intrinsics.checkNotNullParameter(items, "items");
        getCropEpoxyController().setRatios(items);
    }

    public final void setSelectedCrop(CropItem cropItem) {
        Intrinsics.checkNotNullParameter(cropItem, "item");
        getCropEpoxyController().setSelectedRatio(cropItem);
    }

    public final void resetSelectedCrop() {
        // A reset always selects FreeCropItem.INSTANCE, the same value the controller starts with.
        getCropEpoxyController().setSelectedRatio(CropItem.FreeCropItem.INSTANCE);
    }

    /** The editor's name for resetSelectedCrop. */
    public final void resetSelection() {
        resetSelectedCrop();
    }
}
