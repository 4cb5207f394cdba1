package ads

/** The app's ads. Stand-in: no ad is shown and no reward is given. */
object AdsManager {
    @JvmStatic
    fun showRewardedAd(placement: String): Boolean = false
}
