package ads

/** Ads (shell area); only what the anime result needs. The ad stand-in shows nothing. */
object AdsManager {
    suspend fun showInterstitial(placement: String, withGoProCheck: Boolean) {
    }
}
