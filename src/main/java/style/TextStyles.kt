/*
 * Sets a text view's size in sp and its colour from a TextItem.
 */
package style

import android.util.TypedValue
import android.widget.TextView
import graphic.TextItem

/** Applies a text item's size and colour to a text view. */
object TextStyles {
    @JvmStatic
    fun applyTo(view: TextView, item: TextItem) {
        // Using sp makes the size scale with the user's font size setting.
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, item.textSize)
        view.setTextColor(item.color)
    }
}
