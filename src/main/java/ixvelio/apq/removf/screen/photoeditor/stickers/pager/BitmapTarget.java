package ixvelio.apq.removf.screen.photoeditor.stickers.pager;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import target.ResourceTarget;

/**
 * Hands each loaded bitmap to onLoaded. Clearing does nothing here, so the receiver is never told
 * that the bitmap is released.
 */
public final class BitmapTarget extends ResourceTarget<Bitmap> {
    public final Function1<Bitmap, Unit> onLoaded;

    public BitmapTarget(Function1<Bitmap, Unit> function1) {
        super(0);
        this.onLoaded = function1;
    }

    @Override
    public final void onResourceReady(Object object) {
        Bitmap bitmap2 = (Bitmap) object;
        this.onLoaded.invoke(bitmap2);
    }

    @Override
    public final void onLoadCleared(Drawable drawable) { }
}
