/*
 * Implements the two splash steps as explicit continuation state machines. Each public suspend
 * function passes its caller's continuation to a static function. That function keeps its progress
 * in a frame (InitAdsContinuation or LoadAndShowOpenAdsContinuation) and is called again through
 * that frame when a sub-step resumes. label records the next step. A frame marked as resuming is
 * reused, so values such as the start timestamp survive across suspensions. shouldOpenPremium is
 * an ordinary check of billing and preference state.
 */
package ixvelio.apq.removf.screen.splash

import ads.AdsManager
import android.os.SystemClock
import app.base.BaseActivity
import app.base.BaseViewModel
import app.base.initAdsIfNeeded
import app.ui.splash.InitAdsContinuation
import app.ui.splash.LoadAndShowOpenAdsContinuation
import billing.PlayBilling
import kotlinx.coroutines.delay
import prefs.AppPrefs
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * Splash work: init ads, then load and show the open ad, keeping the splash at least
 * [MIN_SPLASH_MILLIS] on screen. Both steps run through their continuation classes.
 */
class SplashScreenViewModel : BaseViewModel() {

	suspend fun initAds(activity: BaseActivity) {
		// The caller's continuation is passed in directly. The call suspends only when the static
		// function returns COROUTINE_SUSPENDED and otherwise completes at once.
		suspendCoroutineUninterceptedOrReturn<Unit> { cont -> initAds(this, activity, cont) }
	}

	suspend fun loadAndShowOpenAds() {
		suspendCoroutineUninterceptedOrReturn<Unit> { cont -> loadAndShowOpenAds(this, cont) }
	}

	/** Non-pro users see the premium plan first when the "SHOW_PREMIUM_AT_START" setting is on. */
	fun shouldOpenPremium(): Boolean =
		!PlayBilling.isPurchased() && AppPrefs.prefs().getBoolean("SHOW_PREMIUM_AT_START", false)

	companion object {
		const val MIN_SPLASH_MILLIS = 1500L

		@Suppress("UNCHECKED_CAST")
		private fun <T> Any.asCompletion() = this as Continuation<T>

		@Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
		private fun Any?.failOnFailure() {
			// Rethrows the exception held by a failed Result, so a failing sub-step surfaces in
			// the caller, and lets every other value pass. Result.Failure is internal to the
			// standard library, hence the suppression.
			if (this is Result.Failure) throw exception
		}

		/** Resumed by InitAdsContinuation with a null activity (label 1 no longer needs it). */
		@JvmStatic
		fun initAds(viewModel: SplashScreenViewModel, activity: BaseActivity?, continuation: Continuation<*>): Any? {
			// A frame whose label has the sign bit set is taken as a resumed call, so the bit is
			// cleared and the frame reused. Any other continuation is a first call and gets a new
			// frame that wraps it.
			val frame = if (continuation is InitAdsContinuation && continuation.label and Int.MIN_VALUE != 0) {
				continuation.label -= Int.MIN_VALUE
				continuation
			} else {
				InitAdsContinuation(viewModel, continuation.asCompletion())
			}
			val result = frame.result
			// Label 0 starts initAdsIfNeeded with the frame as its completion. If that suspends,
			// the frame later re-enters at label 1, which only checks the result for failure.
			when (frame.label) {
				0 -> {
					result.failOnFailure()
					frame.label = 1
					val step = (suspend { activity!!.initAdsIfNeeded() })
						.startCoroutineUninterceptedOrReturn(frame.asCompletion())
					// Returning COROUTINE_SUSPENDED tells the caller the step is pending. A step
					// that finishes at once falls through to return Unit.
					if (step === COROUTINE_SUSPENDED) return step
				}
				1 -> result.failOnFailure()
				else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
			}
			return Unit
		}

		@JvmStatic
		fun loadAndShowOpenAds(viewModel: SplashScreenViewModel, continuation: Continuation<*>): Any? {
			val frame = if (continuation is LoadAndShowOpenAdsContinuation && continuation.label and Int.MIN_VALUE != 0) {
				continuation.label -= Int.MIN_VALUE
				continuation
			} else {
				LoadAndShowOpenAdsContinuation(viewModel, continuation.asCompletion())
			}
			var result = frame.result
			var label = frame.label
			// A label outside 0 to 3 is a state this function never sets.
			if (label !in 0..3) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
			// Checked on every entry, so a failure from whichever sub-step resumed the frame is
			// thrown here.
			result.failOnFailure()
			if (label == 0) {
				// The start time lives on the frame rather than in a local because the delay at
				// label 2 may run in a later call, after a suspension.
				frame.timestamp = SystemClock.elapsedRealtime()
				frame.label = 1
				result = (suspend { AdsManager.loadOpenAd() }).startCoroutineUninterceptedOrReturn(frame.asCompletion())
				if (result === COROUTINE_SUSPENDED) return result
				label = 1
			}
			// result holds loadOpenAd's Boolean, whether it came back at once or arrived on
			// re-entry at label 1. True shows the ad, and false skips straight to the wait.
			if (label == 1) {
				if (result as Boolean) {
					frame.label = 2
					result = (suspend { AdsManager.showOpenAd() }).startCoroutineUninterceptedOrReturn(frame.asCompletion())
					if (result === COROUTINE_SUSPENDED) return result
				}
				// Reached both after showing the ad and after skipping it. A re-entry at label 2
				// starts here, after the show step has finished.
				label = 2
			}
			if (label == 2) {
				frame.label = 3
				// Example: if loading and showing took 400 ms, remaining is 1100 ms and the splash
				// waits that long. If they took more than 1500 ms, remaining is negative and delay
				// returns at once.
				val remaining = MIN_SPLASH_MILLIS - (SystemClock.elapsedRealtime() - frame.timestamp)
				result = (suspend { delay(remaining) }).startCoroutineUninterceptedOrReturn(frame.asCompletion())
				if (result === COROUTINE_SUSPENDED) return result
			}
			// A re-entry at label 3 skips every block and ends here.
			return Unit
		}
	}
}
