/*
 * Initializes ads for the activity and starts loading them unless ads are disabled.
 */
package app.base

import ads.AdsManager

suspend fun BaseActivity.initAdsIfNeeded() {
	if (!AdsManager.disabled) {
		AdsManager.initAds(activity = this@initAdsIfNeeded)
		AdsManager.loadAds()
	}
}
