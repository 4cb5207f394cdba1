/*
 * Each call to invoke builds a new CropMenuEpoxyController from the stored context, offered as a
 * no-argument Kotlin function.
 */
package ixvelio.apq.removf.screen.photoeditor.crop;

import android.content.Context;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CropMenuEpoxyControllerFactory extends Lambda implements Function0 {
    public final Context context;

    public CropMenuEpoxyControllerFactory(Context context) {
        super(0);
        this.context = context;
    }

    @Override
    public final Object invoke() {
        return new CropMenuEpoxyController(this.context);
    }
}
