/*
 * A no-argument function that builds a new ThumbnailCache from the view model's context each time
 * it is invoked.
 */
package ixvelio.apq.removf.screen.photoeditor.filter;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ThumbnailCacheInitializer extends Lambda implements Function0 {
    public final FilterViewModel viewModel;

    public ThumbnailCacheInitializer(FilterViewModel viewModel) {
        super(0);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        return new ThumbnailCache(this.viewModel.context);
    }
}
