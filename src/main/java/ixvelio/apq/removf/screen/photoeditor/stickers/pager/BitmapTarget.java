/*
 * Glide target that hands each loaded bitmap to the onLoaded callback as soon as it is ready,
 * ignoring any transition.
 */
package ixvelio.apq.removf.screen.photoeditor.stickers.pager;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

public final class BitmapTarget extends CustomTarget<Bitmap> {
    public final Function1<Bitmap, Unit> onLoaded;

    public BitmapTarget(Function1<Bitmap, Unit> onLoaded) {
        this.onLoaded = onLoaded;
    }

    @Override
    public final void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
        this.onLoaded.invoke(bitmap);
    }

    /**
     * The target keeps no reference to the bitmap, so there is nothing to release when Glide
     * clears the load.
     */
    @Override
    public final void onLoadCleared(Drawable drawable) { }
}
