package ixvelio.apq.removf.screen.photoeditor.filter;

import com.google.android.gms.internal.ads.cm_2;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

public final class ItemsDelegate extends cm_2 {
    public final FilterMenuEpoxyController this$0;

    public ItemsDelegate(FilterMenuEpoxyController filterMenuEpoxyController) {
        // Starts from EmptyList.INSTANCE. As with the other delegates, any change of items requests a model
        // rebuild.
        super(EmptyList.INSTANCE);
        this.this$0 = filterMenuEpoxyController;
    }

    @Override
    public void c(kotlin.reflect.KProperty property) {
        Intrinsics.checkNotNullParameter(property, "property");
        this.this$0.requestModelBuild();
    }
}
