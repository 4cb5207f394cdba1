/*
 * Guards every ad call. The disabled flag turns everything off, and most calls also check
 * PlayBilling for a purchase. Otherwise each call returns the mediation SDK's readiness. initAds
 * must run before loadAds does anything, and it runs only once per process.
 */
package ads

import android.app.Activity
import billing.PlayBilling
import com.ironsource.mediationsdk.IronSource

/**
 * The app's ads: init, interstitials, rewarded and open ads through the mediation SDK (here its
 * stand-in, which has no inventory: nothing is shown and no reward is given).
 */
object AdsManager {

	/** When true nothing is initialised, loaded or shown; the system property "ads.disabled" sets it. */
	@JvmStatic
	var disabled: Boolean = java.lang.Boolean.getBoolean("ads.disabled")

	/**
	 * Set only after IronSource.init returns, and private to this object, so callers can read it
	 * but not change it.
	 */
	var initialized = false
		private set

	suspend fun initAds(activity: Activity) {
		// Repeated calls return early, so the SDK is initialised once.
		if (disabled || initialized) return
		// The app key comes from the "ads.app_key" system property.
		IronSource.init(activity, System.getProperty("ads.app_key", ""))
		initialized = true
	}

	/** Requests interstitial and rewarded inventory; the stand-in has none. */
	suspend fun loadAds() {
		if (disabled || !initialized) return
	}

	/** Shows the interstitial of [placement] when one is ready; pro users skip it when [withGoProCheck]. */
	suspend fun showInterstitial(placement: String, withGoProCheck: Boolean = true): Boolean {
		// When withGoProCheck is false, users who have purchased are not exempt.
		if (disabled || (withGoProCheck && PlayBilling.isPurchased())) return false
		return IronSource.isInterstitialReady()
	}

	/** True only when a rewarded ad was watched to the end; never here. */
	suspend fun showRewardedAd(placement: String): Boolean {
		// Rewarded ads skip the purchase check and respect only the disabled flag.
		if (disabled) return false
		return IronSource.isRewardedVideoAvailable()
	}

	/** Loads the app-open ad; returns whether one is ready. */
	suspend fun loadOpenAd(): Boolean {
		// App-open ads always skip users who have purchased.
		if (disabled || PlayBilling.isPurchased()) return false
		return IronSource.isInterstitialReady()
	}

	/** Shows the loaded app-open ad over the current activity; returns whether it was shown. */
	suspend fun showOpenAd(): Boolean {
		if (disabled || PlayBilling.isPurchased()) return false
		return IronSource.isInterstitialReady()
	}
}
