package ixvelio.apq.removf.screen.photoeditor.crop;

import android.content.Context;

import kotlin.jvm.functions.Function0;
import di.l_2;

public final class CropMenuEpoxyControllerFactory extends l_2 implements a_2 {
    public final Context $context;

    public CropMenuEpoxyControllerFactory(Context context) {
        super(0);
        this.$context = context;
    }

    @Override
    public final Object invoke() {
        return new CropMenuEpoxyController(this.$context);
    }
}
