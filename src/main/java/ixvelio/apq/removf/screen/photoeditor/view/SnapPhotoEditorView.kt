/*
 * Stacks three full-size children in one frame: the fit-centred image, the graphic layer over it,
 * and a crop view that stays hidden until crop mode. setImage and setFilter each store their value
 * and redraw the image view through applyFilter, so the shown image is the stored source with the
 * current filter. setCropMode swaps visibility between the crop view and the other two, and loads
 * the crop view with the edited bitmap when it is entered; setCropOption then adjusts that crop
 * view. capture returns the final bitmap, taken from the crop view for the crop tool and otherwise
 * composed by edited.
 */
package ixvelio.apq.removf.screen.photoeditor.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.view.isVisible
import com.canhub.cropper.CropImageView
import ixvelio.apq.removf.screen.photoeditor.crop.CropItem
import ixvelio.apq.removf.screen.photoeditor.navigation.EditorTool
import jp.co.cyberagent.android.gpuimage.GPUImage
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The photo being edited: the image (with the preview filter when GPUImage can render it), the
 * graphic layer over it, and the crop view that the crop tool shows in their place.
 */
class SnapPhotoEditorView(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    val imageView: ImageView = ImageView(context)
    val graphicView: EditorGraphicView = EditorGraphicView(context)
    val cropView: CropImageView = CropImageView(context)
    /**
     * The unfiltered bitmap last given to setImage; nothing else reassigns it, so a filter change
     * always starts again from this original.
     */
    var source: Bitmap? = null
        private set
    var filter: GPUImageFilter? = null
        private set
    /**
     * Reset to null each time crop mode is entered, so an option from an earlier crop session does
     * not carry over.
     */
    var cropItem: CropItem? = null
        private set

    init {
        imageView.scaleType = ImageView.ScaleType.FIT_CENTER
        imageView.adjustViewBounds = true
        addView(imageView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(graphicView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        // Added last, so it draws above the other two children; only setCropMode makes it visible.
        cropView.isVisible = false
        addView(cropView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    /** The crop tool shows the image as it is now (filter and graphics on it) in the crop view, free ratio. */
    suspend fun setCropMode(crop: Boolean) {
        // The crop view is loaded only when it goes from hidden to shown, so calling
        // setCropMode(true) again keeps the current crop frame and rotation.
        if (crop && !cropView.isVisible) {
            cropItem = null
            // With no source the crop view gets null; edited suspends while the filter runs on
            // Dispatchers.Default, so the visibility switch below waits for it.
            cropView.setImageBitmap(source?.let { edited(it) })
            cropView.clearAspectRatio()
        }
        cropView.isVisible = crop
        imageView.isVisible = !crop
        graphicView.isVisible = !crop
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
        // Ratio options set an aspect ratio on the crop view, while flip and rotate act on the
        // image and leave the ratio alone, so each RotateCropItem adds another 90 degrees.
        // OriginalCropItem uses the source's pixel size, e.g. 4000x3000 gives 4000:3000, and does
        // nothing when there is no source.
        when (cropItem) {
            is CropItem.FixedCropItem -> cropView.setAspectRatio(cropItem.aspectRatioX, cropItem.aspectRatioY)
            is CropItem.StoryCropItem -> cropView.setAspectRatio(9, 16)
            is CropItem.PostCropItem -> cropView.setAspectRatio(4, 5)
            is CropItem.AvaCropItem -> cropView.setAspectRatio(1, 1)
            is CropItem.OriginalCropItem -> source?.let { cropView.setAspectRatio(it.width, it.height) }
            is CropItem.FlipCropItem -> cropView.flipImageHorizontally()
            is CropItem.RotateCropItem -> cropView.rotateImage(90)
            else -> cropView.clearAspectRatio()
        }
    }

    private fun render() {
        val bitmap = source
        // Here the filter runs on the calling thread, unlike in edited, which moves it to a
        // background dispatcher.
        imageView.setImageBitmap(if (bitmap != null) applyFilter(bitmap) else null)
    }

    /** The bitmap with the filter applied; the bitmap itself when there is none or GPUImage fails. */
    private fun applyFilter(bitmap: Bitmap): Bitmap {
        val current = filter ?: return bitmap
        return try {
            // A new GPUImage is made for each call; catching Throwable also covers Errors, so any
            // failure leaves the unfiltered bitmap on screen.
            val gpuImage = GPUImage(context)
            gpuImage.setFilter(current)
            gpuImage.getBitmapWithFilterApplied(bitmap) ?: bitmap
        } catch (e: Throwable) {
            bitmap
        }
    }

    /** The edited image: the crop view's crop for the crop tool, else the image with its edits. */
    suspend fun capture(tool: EditorTool, bitmap: Bitmap): Bitmap? =
        if (tool == EditorTool.CROP) cropView.getCroppedImage() else edited(bitmap)

    /** The bitmap with the filter applied and the graphics drawn on top where they sit on the shown image. */
    private suspend fun edited(bitmap: Bitmap): Bitmap? {
        val filtered = withContext(Dispatchers.Default) { applyFilter(bitmap) }
        // copy gives a mutable ARGB_8888 bitmap, so graphics are drawn on a new bitmap and never
        // on the source, which applyFilter returns as is when there is no filter; a failed copy
        // makes the result null.
        val result = filtered.copy(Bitmap.Config.ARGB_8888, true) ?: return null
        // The width check avoids dividing by zero before the layer is laid out; with no graphics
        // the filtered copy is returned unchanged.
        if (graphicView.hasGraphics() && graphicView.width > 0) {
            // The image is shown fit-center: bitmap pixels per view pixel, then the view's margins.
            val scale = maxOf(result.width.toFloat() / graphicView.width, result.height.toFloat() / graphicView.height)
            val canvas = Canvas(result)
            // Scaling comes before the translate, so the offsets below are in view units.
            canvas.scale(scale, scale)
            // Example: a 2000x1000 bitmap under a 1000x800 view gives scale max(2, 1.25) = 2; x
            // shifts by (1000 - 1000) / 2 = 0 and y by (500 - 800) / 2 = -150, which removes the
            // empty bands above and below the fitted image.
            canvas.translate((result.width / scale - graphicView.width) / 2, (result.height / scale - graphicView.height) / 2)
            graphicView.draw(canvas)
        }
        return result
    }
}
