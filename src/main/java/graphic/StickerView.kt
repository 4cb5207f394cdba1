/*
 * A frame holding one image view inset by a fixed padding, with room for the bitmap and starting
 * scale that other code records for the sticker.
 */
package graphic

import android.content.Context
import android.graphics.Bitmap
import android.widget.FrameLayout
import android.widget.ImageView

/** A sticker on the graphic layer: its image view inside a padded frame. */
class StickerView(context: Context) : FrameLayout(context) {
    val objectView: ImageView = ImageView(context)
    var scaleBitmap: Bitmap? = null
    var initialBitmapScale: Float = 1f
        private set

    init {
        // 8 dp converted to pixels and truncated: at density 2.625 this is 21 px on every side.
        val padding = (8 * resources.displayMetrics.density).toInt()
        val params = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        params.marginStart = padding
        params.marginEnd = padding
        params.topMargin = padding
        params.bottomMargin = padding
        objectView.scaleType = ImageView.ScaleType.FIT_CENTER
        addView(objectView, params)
    }

    fun setInitialBitmapScale(scale: Float) {
        initialBitmapScale = scale
    }
}
