/*
 * Shows an interstitial ad at the INT_GoHome placement with the pro check turned off.
 */
package app.base

import ads.AdsManager

suspend fun showSaveDoneInterstitial() {
	AdsManager.showInterstitial(placement = "INT_GoHome", withGoProCheck = false)
}
