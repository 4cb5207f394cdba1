/*
 * Coroutine body written as a SuspendLambda state machine. It first awaits
 * AdsManager.showInterstitial for the reload placement. When that call finishes, either at once or
 * after a resume, it logs ANIME_RESULT_CLICK_RELOAD with the current effect id from the activity's
 * view model. label records how far the run got, so a resume re-enters invokeSuspend past the ad.
 */
package animeresult;

import android.os.Bundle;

import ads.AdsManager;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import ixvelio.apq.removf.screen.anime.result.AnimeResultActivity;
import analytics.EventLogger;

/** Started with each anime reload: shows the reload interstitial, then logs the reload. */
public final class AnimeResultTask extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final AnimeResultActivity activity;
    /**
     * State of the machine: 0 before the ad call, 1 once the ad call has been made; any other
     * value throws.
     */
    private int label;

    @SuppressWarnings("unchecked")
    public AnimeResultTask(AnimeResultActivity activity, Continuation<?> completion) {
        super(2, (Continuation<Object>) completion);
        this.activity = activity;
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // Each launch gets a fresh copy that starts at label 0 and shares only the activity.
        return (Continuation<Unit>) (Continuation) new AnimeResultTask(this.activity, completion);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
        // Starts a run by building the copy and driving its first step with Unit as the input.
        return ((AnimeResultTask) (Object) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    protected final Object invokeSuspend(Object result) {
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                // Set before the suspending call so that, if it suspends, the resume lands in case
                // 1 instead of showing the ad again.
                this.label = 1;
                Object shown = AdsManager.INSTANCE.showInterstitial("INT_AnimeReload", true, this);
                // A suspending call returns the marker, and returning it up pauses the coroutine
                // until the ad call resumes it.
                if (shown == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return shown;
                }
                break;
            case 1:
                // On resume the ad's result is only checked for failure; a failure throws here and
                // the event is never logged.
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        Bundle bundle = new Bundle();
        // The state's value is read at logging time, so the id is whichever effect is current
        // after the ad, not when the task started.
        bundle.putString("effect_id", this.activity.getViewModel().getUiState().getValue().getEffectId());
        EventLogger.instance().tracker.logEvent(null, "ANIME_RESULT_CLICK_RELOAD", bundle, false);
        return Unit.INSTANCE;
    }
}
