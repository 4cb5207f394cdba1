package ixvelio.apq.removf.screen.photoeditor.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import ixvelio.apq.removf.screen.photoeditor.crop.CropItem
import ixvelio.apq.removf.screen.photoeditor.navigation.EditorTool
import jp.co.cyberagent.android.gpuimage.GPUImage
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The photo being edited: the image (with the preview filter when GPUImage can render it), the
 * graphic layer over it, and the crop option picked.
 */
class SnapPhotoEditorView(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    val imageView: ImageView = ImageView(context)
    val graphicView: EditorGraphicView = EditorGraphicView(context)
    var source: Bitmap? = null
        private set
    var filter: GPUImageFilter? = null
        private set
    var cropItem: CropItem? = null
        private set

    init {
        imageView.scaleType = ImageView.ScaleType.FIT_CENTER
        imageView.adjustViewBounds = true
        addView(imageView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(graphicView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    fun setGraphicListener(listener: EditorGraphicView.GraphicListener) {
        graphicView.graphicListener = listener
    }

    fun setImage(bitmap: Bitmap?) {
        source = bitmap
        render()
    }

    fun setFilter(filter: GPUImageFilter?) {
        this.filter = filter
        render()
    }

    fun setCropOption(cropItem: CropItem) {
        this.cropItem = cropItem
    }

    private fun render() {
        val bitmap = source
        imageView.setImageBitmap(if (bitmap != null) applyFilter(bitmap) else null)
    }

    /** The bitmap with the filter applied; the bitmap itself when there is none or GPUImage fails. */
    private fun applyFilter(bitmap: Bitmap): Bitmap {
        val current = filter ?: return bitmap
        return try {
            val gpuImage = GPUImage(context)
            gpuImage.setFilter(current)
            gpuImage.getBitmapWithFilterApplied(bitmap) ?: bitmap
        } catch (e: Throwable) {
            bitmap
        }
    }

    /** The edited image: filter applied, graphics drawn on top (graphic tools) at the bitmap's scale. */
    suspend fun capture(tool: EditorTool, bitmap: Bitmap): Bitmap? {
        val filtered = withContext(Dispatchers.Default) { applyFilter(bitmap) }
        val result = filtered.copy(Bitmap.Config.ARGB_8888, true) ?: return null
        if ((tool == EditorTool.STICKERS || tool == EditorTool.TEXT) && graphicView.hasGraphics() && graphicView.width > 0) {
            val canvas = Canvas(result)
            val scale = minOf(result.width.toFloat() / graphicView.width, result.height.toFloat() / graphicView.height)
            canvas.scale(scale, scale)
            graphicView.draw(canvas)
        }
        return result
    }
}
