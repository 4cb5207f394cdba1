/*
 * Renders one filter tab's thumbnail and returns a file Uri for it, or null when rendering or
 * saving fails. invokeSuspend takes the view model's thumbnail cache, sets the tab's filter on the
 * cache's lazily created GPUImage, and reads back the filtered bitmap. It then writes that bitmap
 * through BitmapFileWriter under a name built from the tab's localized title. create and invoke
 * follow the suspend-lambda contract: each run gets a fresh instance holding the same view model
 * and tab.
 */
package ixvelio.apq.removf.screen.photoeditor.filter;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import kotlin.jvm.functions.Function2;

import java.io.File;

import kotlinx.coroutines.CoroutineScope;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.Unit;

import kotlin.ResultKt;

import util.BitmapFileWriter;

import kotlin.jvm.internal.Intrinsics;

import jp.co.cyberagent.android.gpuimage.GPUImage;

import kotlin.Lazy;

@DebugMetadata(c = "ixvelio.apq.removf.screen.photoeditor.filter.FilterViewModel$buildThumbUri$2", f = "FilterViewModel.kt", l = {}, m = "invokeSuspend")
public final class BuildThumbUriAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FilterViewModel viewModel;
    public final FilterItem tab;

    public BuildThumbUriAction(FilterViewModel viewModel, FilterItem tab, Continuation<? super BuildThumbUriAction> completion) {
        super(2, (Continuation) completion);
        this.viewModel = viewModel;
        this.tab = tab;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // The incoming value is ignored; only the captured view model and tab carry over to the
        // new instance.
        return (Continuation<Unit>) (Continuation) new BuildThumbUriAction(this.viewModel, this.tab, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((BuildThumbUriAction) (Object) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the coroutine was resumed with a failure, so a failed resume never reaches
        // the rendering code.
        ResultKt.throwOnFailure(result);
        FilterViewModel viewModel = this.viewModel;
        ThumbnailCache thumbnailCache = viewModel.getThumbnailCache();
        FilterItem tab = this.tab;
        GPUImageFilter filter = tab.image;
        // The GPUImage inside the cache is created on first getValue, so the first thumbnail pays
        // that setup cost.
        Lazy gpuImageLazy = thumbnailCache.gpuImage;
        Uri uri = null;
        Bitmap thumbBitmap = null;
        try {
            GPUImage gpuImage = (GPUImage) gpuImageLazy.getValue();
            // The filter has to be set on the GPUImage before the bitmap is read, otherwise the
            // render would use whatever filter was set on it last.
            gpuImage.setFilter(filter);
            thumbBitmap = ((GPUImage) gpuImageLazy.getValue()).getBitmapWithFilterApplied();
        } catch (Exception e) {
            // A failed render leaves the thumbnail empty.
        }
        // A null bitmap, whether from an exception or a null render, skips the file write, and
        // null is returned.
        if (thumbBitmap != null) {
            Context context = viewModel.context;
            Intrinsics.checkNotNullParameter(context, "context");
            String title = context.getString(tab.titleRes);
            Intrinsics.checkNotNullExpressionValue(title, "context.getString(titleRes)");
            // For example, a title of "Vivid" gives the name "temp_editor_filter_thumb_Vivid", so
            // each tab's file is named by its title in the current locale.
            String thumbName = "temp_editor_filter_thumb_".concat(title);
            String path = BitmapFileWriter.writeBitmap(viewModel.storage, thumbBitmap, thumbName, null, 4);
            // A null path means the write did not produce a file, so the Uri stays null.
            if (path != null) {
                uri = Uri.fromFile(new File(path));
            }
        }
        return uri;
    }
}
