/*
 * Adapts a CropMenuView.CropListener to the Function1 form that CropMenuEpoxyController stores as
 * its listener. Each call forwards the chosen CropItem to onCropSelected and returns Unit.
 */
package ixvelio.apq.removf.screen.photoeditor.crop;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CropListenerAdapter extends Lambda implements kotlin.jvm.functions.Function1 {
    public final CropMenuView.CropListener listener;

    public CropListenerAdapter(CropMenuView.CropListener cropListener) {
        super(1);
        this.listener = cropListener;
    }

    @Override
    public final Object invoke(Object obj) {
        CropItem cropItem = (CropItem) obj;
        Intrinsics.checkNotNullParameter(cropItem, "it");
        this.listener.onCropSelected(cropItem);
        return kotlin.Unit.INSTANCE;
    }
}
