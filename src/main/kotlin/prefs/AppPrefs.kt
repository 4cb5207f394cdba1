/*
 * Reads and writes integers in the app's private "snap_edit" shared preferences. It falls back to
 * the application context, so the free-save counter works without a caller's context.
 * setFreeSaveCount writes with apply().
 */
package prefs

import android.content.Context
import android.content.SharedPreferences
import ixvelio.apq.removf.IxveLioApplication

/** The app's "snap_edit" preferences. */
object AppPrefs {
	const val NAME = "snap_edit"
	private const val FREE_SAVE_COUNT = "FREE_SAVE_COUNT"

	@JvmStatic
	fun appContext(): Context = IxveLioApplication.context

	@JvmStatic
	fun prefs(context: Context = appContext()): SharedPreferences = context.getSharedPreferences(NAME, Context.MODE_PRIVATE)

	/**
	 * A key that was never written reads as 0, so the free-save count starts at zero.
	 */
	@JvmStatic
	fun getInt(context: Context, key: String): Int = prefs(context).getInt(key, 0)

	@JvmStatic
	fun getFreeSaveCount(): Int = getInt(appContext(), FREE_SAVE_COUNT)

	@JvmStatic
	fun setFreeSaveCount(count: Int) {
		prefs().edit().putInt(FREE_SAVE_COUNT, count).apply()
	}
}
