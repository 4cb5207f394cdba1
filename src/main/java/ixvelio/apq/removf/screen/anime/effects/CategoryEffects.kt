/*
 * Pairs a category name with its effects. The companion keeps a use counter in the app-private
 * "snap_edit" preferences, opened through the application instance.
 */
package ixvelio.apq.removf.screen.anime.effects

import android.content.Context
import ixvelio.apq.removf.IxveLioApplication

/**
 * The effects of one category. The companion keeps the count of finished service uses in the
 * "snap_edit" preferences.
 */
data class CategoryEffects(val category: String, val effects: List<AnimeEffect>) {
    companion object {
        private const val KEY_USAGE_COUNT = "SERVICE_USAGE_COUNT"

        @JvmStatic
        fun getUsageCount(): Int =
            IxveLioApplication.instance.getSharedPreferences("snap_edit", Context.MODE_PRIVATE).getInt(KEY_USAGE_COUNT, 0)

        @JvmStatic
        fun setUsageCount(count: Int) {
            // apply() saves in the background, yet a getUsageCount call made right after already
            // sees the new count.
            IxveLioApplication.instance.getSharedPreferences("snap_edit", Context.MODE_PRIVATE).edit()
                .putInt(KEY_USAGE_COUNT, count).apply()
        }
    }
}
