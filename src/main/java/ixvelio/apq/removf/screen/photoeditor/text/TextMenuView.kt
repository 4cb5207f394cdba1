/*
 * Row of square "Aa" cells, one per preset TextItem, each drawn in that item's color. A tap hands
 * the cell's TextItem, wrapped in a TextItemHolder, to the listener set through setTextListener.
 * Taps made before a listener is set are ignored.
 */
package ixvelio.apq.removf.screen.photoeditor.text

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import graphic.TextItem

/** Text tool menu: one cell per text style; a tap adds a text of that style. */
class TextMenuView(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    interface TextListener {
        fun onTextAdded(textItem: TextItemHolder)
    }

    class TextItemHolder(val item: TextItem)

    private var textListener: TextListener? = null

    /**
     * All presets use size 24f; only the color differs.
     */
    val items = listOf(
        TextItem("white", 24f, Color.WHITE),
        TextItem("black", 24f, Color.BLACK),
        TextItem("red", 24f, Color.RED),
        TextItem("yellow", 24f, Color.YELLOW),
        TextItem("blue", 24f, Color.BLUE),
    )

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
        // Each cell is 48 dp; at density 2.0 that is a 96 px square with a 24 px gap (size / 4)
        // after it.
        val size = (48 * resources.displayMetrics.density).toInt()
        for (item in items) {
            val cell = TextView(context)
            cell.text = "Aa"
            cell.gravity = Gravity.CENTER
            cell.setTextColor(item.color)
            // White text sits on dark gray so it stays readable; the other colors use light gray.
            cell.setBackgroundColor(if (item.color == Color.WHITE) Color.DKGRAY else Color.LTGRAY)
            // The listener is read at tap time, so one set later still receives later taps. Each
            // tap wraps the same TextItem in a new holder.
            cell.setOnClickListener { textListener?.onTextAdded(TextItemHolder(item)) }
            addView(cell, LayoutParams(size, size).apply { marginEnd = size / 4 })
        }
    }

    fun setTextListener(listener: TextListener) {
        textListener = listener
    }
}
