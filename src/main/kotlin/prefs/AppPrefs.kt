package prefs

import android.content.Context
import ixvelio.apq.removf.IxveLioApplication

/** The app's shared preferences ("snap_edit"). */
object AppPrefs {
    private const val NAME = "snap_edit"
    private const val FREE_SAVE_COUNT = "FREE_SAVE_COUNT"

    @JvmStatic
    fun appContext(): Context = IxveLioApplication.context

    @JvmStatic
    fun getInt(context: Context, key: String): Int = context.getSharedPreferences(NAME, 0).getInt(key, 0)

    @JvmStatic
    fun getFreeSaveCount(): Int = getInt(appContext(), FREE_SAVE_COUNT)

    @JvmStatic
    fun setFreeSaveCount(count: Int) {
        appContext().getSharedPreferences(NAME, 0).edit().putInt(FREE_SAVE_COUNT, count).apply()
    }
}
