/*
 * Stores the suspended state of SplashScreenViewModel.initAds: the value it is resumed with and
 * its state label. On resume it calls initAds again, passing itself so execution continues where
 * it stopped.
 */
package app.ui.splash;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import ixvelio.apq.removf.screen.splash.SplashScreenViewModel;

@DebugMetadata(
        c = "ixvelio.apq.removf.screen.splash.SplashScreenViewModel",
        f = "SplashScreenViewModel.kt",
        l = {64},
        m = "initAds"
)
public final class InitAdsContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final SplashScreenViewModel viewModel;

    public InitAdsContinuation(SplashScreenViewModel viewModel, Continuation<? super InitAdsContinuation> continuation) {
        super((Continuation) continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Stored so initAds can read the value or exception it was resumed with.
        this.result = obj;
        // Setting the sign bit marks this as a resume, so initAds reuses this object instead of
        // allocating a new continuation.
        this.label |= Integer.MIN_VALUE;
        // The second argument is passed as null on resume.
        return SplashScreenViewModel.initAds(this.viewModel, null, this);
    }
}
