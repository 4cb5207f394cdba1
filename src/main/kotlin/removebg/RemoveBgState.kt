package removebg

import android.graphics.Bitmap
import ixvelio.apq.removf.screen.removebg.customview.BrushImageView

/**
 * State of the remove-background editor: the source image and its mask file, the bitmaps shown,
 * the brush mode, and a saved result waiting to be shown (shouldSave).
 */
data class RemoveBgState(
    @JvmField val sourceImage: String? = null,
    @JvmField val maskImage: String? = null,
    @JvmField val initialBitmap: Bitmap? = null,
    @JvmField val maskBitmap: Bitmap? = null,
    @JvmField val brushMode: Int = BrushImageView.MODE_ERASE,
    @JvmField val shouldSave: Boolean = false,
    @JvmField val resultImage: String? = null,
)

/** Outcome of a background removal: code 0 is success, any other is the service's error. */
data class RemoveBgResult(val code: Int)
