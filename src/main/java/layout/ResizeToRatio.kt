/*
 * Sets the view's layout width and height to the largest box of the given ratio that fits inside
 * the limits, after the padding on both sides is taken into account.
 */
package layout

import android.view.View
import kotlin.math.roundToInt

/**
 * Sizes the view to the largest box of the given aspect ratio (width / height) that fits in
 * maxWidth x maxHeight once padding is taken from each side (and added back).
 */
fun View.resizeToRatio(aspectRatio: Float, maxWidth: Int, maxHeight: Int, padding: Float) {
    val innerWidth = maxWidth - 2 * padding
    val innerHeight = maxHeight - 2 * padding
    var width = innerWidth
    var height = width / aspectRatio
    // Take maxWidth 1000, maxHeight 600, padding 10 and ratio 1. The inner area is 980 by 580, a
    // height of 980 is too tall, so height becomes 580 and the view is sized 600 by 600.
    if (height > innerHeight) {
        height = innerHeight
        width = height * aspectRatio
    }
    // A view without layout params is left as it is.
    val params = layoutParams ?: return
    params.width = (width + 2 * padding).roundToInt()
    params.height = (height + 2 * padding).roundToInt()
    layoutParams = params
}
