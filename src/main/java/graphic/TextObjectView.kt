/*
 * A frame holding one wrap-content text view and the TextItem style assigned to it; the style is
 * stored here, not applied.
 */
package graphic

import android.content.Context
import android.widget.FrameLayout
import android.widget.TextView

/** A text on the graphic layer: its text view and the style it was given. */
class TextObjectView(context: Context) : FrameLayout(context) {
    val objectView: TextView = TextView(context)
    var textItem: TextItem? = null

    init {
        addView(objectView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
    }
}
