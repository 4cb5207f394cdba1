/*
 * Stores the suspended state of SplashScreenViewModel.loadAndShowOpenAds across its several
 * suspension points. Each resume records the incoming value, flags the label, and re-enters the
 * function with this same object.
 */
package app.ui.splash;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import ixvelio.apq.removf.screen.splash.SplashScreenViewModel;

@DebugMetadata(
        c = "ixvelio.apq.removf.screen.splash.SplashScreenViewModel",
        f = "SplashScreenViewModel.kt",
        l = {77, 82, 87},
        m = "loadAndShowOpenAds"
)
public final class LoadAndShowOpenAdsContinuation extends ContinuationImpl {
    // Long value saved here so it survives suspension between steps of loadAndShowOpenAds.
    public long timestamp;
    public Object result;
    public int label;
    public final SplashScreenViewModel viewModel;

    public LoadAndShowOpenAdsContinuation(SplashScreenViewModel viewModel, Continuation<? super LoadAndShowOpenAdsContinuation> continuation) {
        super((Continuation) continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit tells loadAndShowOpenAds that this is a resume of an existing continuation
        // rather than a fresh call.
        this.label |= Integer.MIN_VALUE;
        return SplashScreenViewModel.loadAndShowOpenAds(this.viewModel, this);
    }
}
