/*
 * Builds the crop menu's Epoxy models from three observed properties: the list of ratios, the
 * selected ratio and a click callback. Every assignment to any of them, even of an unchanged
 * value, calls requestModelBuild. buildModels then creates one CropItemViewModel per ratio and
 * marks the one equal to the selection. A click goes through handleRatioClick, which first stores
 * the clicked item as the selection and then invokes the callback.
 */
package ixvelio.apq.removf.screen.photoeditor.crop;

import android.content.Context;
import android.view.View;

import kotlin.jvm.functions.Function1;

import com.airbnb.epoxy.EpoxyController;

import kotlin.jvm.internal.MutablePropertyReference1Impl;

import java.util.List;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import kotlin.properties.ObservableProperty;
import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

import listeners.ItemClickListener;

public final class CropMenuEpoxyController extends EpoxyController {
    /**
     * Property metadata for the three delegates: index 0 is ratios, 1 is selectedRatio and 2 is
     * listener, and each getter and setter passes the matching entry.
     */
    static final KProperty<Object>[] delegatedProperties;

    private final Context context;

    private final ReadWriteProperty listenerDelegate;

    private final ReadWriteProperty ratiosDelegate;

    private final ReadWriteProperty selectedRatioDelegate;

    static {
        KProperty[] properties = new KProperty[3];
        MutablePropertyReference1Impl ratiosProperty = new MutablePropertyReference1Impl(CropMenuEpoxyController.class, "ratios", "getRatios()Ljava/util/List;", 0);
        properties[0] = ratiosProperty;
        properties[1] = new MutablePropertyReference1Impl(CropMenuEpoxyController.class, "selectedRatio",
                "getSelectedRatio()Lsnapedit/app/remove/screen/photoeditor/crop/CropItem;", 0);
        properties[2] = new MutablePropertyReference1Impl(CropMenuEpoxyController.class, "listener", "getListener()Lkotlin/jvm/functions/Function1;", 0);
        delegatedProperties = properties;
    }

    public CropMenuEpoxyController(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        // Starts as an empty list, so buildModels adds nothing until setRatios is called.
        this.ratiosDelegate = new ObservableProperty<Object>(EmptyList.INSTANCE) {
            @Override
            protected void afterChange(KProperty<?> property, Object oldValue, Object newValue) {
                Intrinsics.checkNotNullParameter(property, "property");
                CropMenuEpoxyController.this.requestModelBuild();
            }
        };
        // Defaults to FreeCropItem.INSTANCE, so the Free option shows as selected whenever it is
        // in the list.
        this.selectedRatioDelegate = new ObservableProperty<Object>(CropItem.FreeCropItem.INSTANCE) {
            @Override
            protected void afterChange(KProperty<?> property, Object oldValue, Object newValue) {
                Intrinsics.checkNotNullParameter(property, "property");
                CropMenuEpoxyController.this.requestModelBuild();
            }
        };
        // Setting the listener also triggers a rebuild, even though buildModels never reads it.
        this.listenerDelegate = new ObservableProperty<Object>(null) {
            @Override
            protected void afterChange(KProperty<?> property, Object oldValue, Object newValue) {
                Intrinsics.checkNotNullParameter(property, "property");
                CropMenuEpoxyController.this.requestModelBuild();
            }
        };
    }

    private static final void handleRatioClick(CropMenuEpoxyController cropMenuEpoxyController, CropItem cropItem, View view) {
        Intrinsics.checkNotNullParameter(cropMenuEpoxyController, "this$0");
        Intrinsics.checkNotNullParameter(cropItem, "$ratio");
        // Storing the selection first triggers a rebuild, so the highlight moves even when no
        // listener is set; the listener then receives the same item.
        cropMenuEpoxyController.setSelectedRatio(cropItem);
        Function1<CropItem, kotlin.Unit> listener = cropMenuEpoxyController.getListener();
        if (listener != null) {
            listener.invoke(cropItem);
        }
    }

    public static final void onRatioClicked(CropMenuEpoxyController cropMenuEpoxyController, CropItem cropItem, View view) {
        handleRatioClick(cropMenuEpoxyController, cropItem, view);
    }

    @Override
    public void buildModels() {
        // The list order is the menu order, and each model's id is the item's getId, so Epoxy
        // matches items across rebuilds by that id.
        for (CropItem cropItem : getRatios()) {
            String id = cropItem.getId();
            CropItemViewModel cropItemViewModel = new CropItemViewModel();
            cropItemViewModel.id(id);
            cropItemViewModel.setIcon(cropItem.getIconRes());
            cropItemViewModel.setTitle(cropItem.getTitle(this.context));
            // Uses equals, so a FixedCropItem matches any item with the same id, icon and ratio,
            // while the other types match only the same instance.
            cropItemViewModel.setItemSelected(Intrinsics.areEqual(getSelectedRatio(), cropItem));
            cropItemViewModel.setClickListener(new ItemClickListener(this, 1, cropItem));
            add(cropItemViewModel);
        }
    }

    public final Context getContext() {
        return this.context;
    }

    public final Function1<CropItem, kotlin.Unit> getListener() {
        return (Function1) this.listenerDelegate.getValue(this, delegatedProperties[2]);
    }

    public final List<CropItem> getRatios() {
        return (List) this.ratiosDelegate.getValue(this, delegatedProperties[0]);
    }

    public final CropItem getSelectedRatio() {
        return (CropItem) this.selectedRatioDelegate.getValue(this, delegatedProperties[1]);
    }

    public final void setListener(Function1<? super CropItem, kotlin.Unit> listener) {
        this.listenerDelegate.setValue(this, delegatedProperties[2], listener);
    }

    public final void setRatios(List<? extends CropItem> ratios) {
        Intrinsics.checkNotNullParameter(ratios, "<set-?>");
        this.ratiosDelegate.setValue(this, delegatedProperties[0], ratios);
    }

    public final void setSelectedRatio(CropItem cropItem) {
        this.selectedRatioDelegate.setValue(this, delegatedProperties[1], cropItem);
    }
}
