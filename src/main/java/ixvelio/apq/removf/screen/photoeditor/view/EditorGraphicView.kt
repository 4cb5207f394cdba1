/*
 * Layer that holds sticker and text views in an inner container and reports its content to a
 * GraphicListener. addGraphic adds a view, makes a tap on it select the view and call handleClick,
 * then sends a snapshot from getState. restore re-adds the detached views of an earlier snapshot.
 * getState lists the children in container order with their position, scale and rotation.
 */
package ixvelio.apq.removf.screen.photoeditor.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import graphic.StickerView
import graphic.TextObjectView

/** The layer of stickers and texts over the photo. A tap on a text opens its editor. */
class EditorGraphicView(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    interface GraphicListener {
        fun onGraphicChanged(graphic: GraphicState)
        fun onTextViewEdited(view: TextObjectView, apply: Boolean)
    }

    /** One graphic: its view id, kind and place, and the view itself so a restored state can show it again. */
    data class GraphicItem(val id: Int, val type: String, val x: Float, val y: Float, val scale: Float, val rotation: Float, val view: View)

    /** The whole layer. */
    data class GraphicState(val items: List<GraphicItem>)

    val graphicContainer: FrameLayout = FrameLayout(context)
    var graphicListener: GraphicListener? = null
    /**
     * The last tapped graphic; only a TextObjectView leads to an edit request.
     */
    var selectedView: View? = null

    /**
     * 120 dp in pixels, recomputed on each read; at density 3.0 that is 360.
     */
    val stickerSize: Int
        get() = (120 * resources.displayMetrics.density).toInt()

    init {
        addView(graphicContainer, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    fun addGraphic(view: View) {
        graphicContainer.addView(view)
        // The tap listener is set only here, so a view put back by restore keeps whatever listener
        // it already had.
        view.setOnClickListener {
            selectedView = it
            handleClick()
        }
        // Reported after the add, so the snapshot includes the new view.
        graphicListener?.onGraphicChanged(getState())
    }

    /** Puts back the graphics of a state that are not shown (undo, redo, a carried state). */
    fun restore(state: GraphicState) {
        // Views still attached are skipped, and views shown but absent from the state are left in
        // place.
        state.items.forEach { if (it.view.parent == null) graphicContainer.addView(it.view) }
    }

    /**
     * True when the container holds any child, whether sticker or text.
     */
    fun hasGraphics(): Boolean = graphicContainer.childCount > 0

    /** A tap on the selected text asks for its edit. */
    fun handleClick() {
        val view = selectedView
        // Always passes apply = true; taps on stickers send nothing.
        if (view is TextObjectView) graphicListener?.onTextViewEdited(view, true)
    }

    fun getState(): GraphicState {
        val items = (0 until graphicContainer.childCount).map {
            val child = graphicContainer.getChildAt(it)
            // Stickers and texts are labelled by class, and any other child gets "view".
            val type = if (child is StickerView) "sticker" else if (child is TextObjectView) "text" else "view"
            // Only scaleX is recorded as the scale; the view reference is kept so restore can
            // re-add it.
            GraphicItem(child.id, type, child.x, child.y, child.scaleX, child.rotation, child)
        }
        return GraphicState(items)
    }
}
