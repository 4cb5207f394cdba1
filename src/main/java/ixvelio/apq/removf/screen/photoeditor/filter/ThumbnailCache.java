/*
 * Holds the context and a lazily created GPUImage that renders filter thumbnails; FilterViewModel
 * reaches it through gpuImage.value.
 */
package ixvelio.apq.removf.screen.photoeditor.filter;

import android.content.Context;

import jp.co.cyberagent.android.gpuimage.GPUImage;
import kotlin.Lazy;
import kotlin.LazyKt;

/** The GPUImage that renders filter thumbnails, made on first use. */
public final class ThumbnailCache {
    public final Context context;
    public final Lazy<GPUImage> gpuImage;

    public ThumbnailCache(Context context) {
        this.context = context;
        // Kotlin's default lazy is synchronized, so all threads share the one GPUImage built on
        // the first getValue().
        this.gpuImage = LazyKt.lazy(() -> new GPUImage(context));
    }
}
