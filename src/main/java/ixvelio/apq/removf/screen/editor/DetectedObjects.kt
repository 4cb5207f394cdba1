/*
 * Types the remove-objects editor uses around detection: each found object with its box and mask,
 * the state published after a detection, the refresh button's premium flag, and a callback for
 * results.
 */
package ixvelio.apq.removf.screen.editor

import android.graphics.Bitmap
import ixvelio.apq.removf.customview.ObjectModel

/** One object found in the image: [box] is left, top, right, bottom in image pixels; [mask] is image-sized. */
class DetectedObject(
    override val requiredMaskId: String,
    override val type: String,
    val box: FloatArray,
    val mask: Bitmap,
) : ObjectModel

/**
 * The detection result: [objects] is null until a detection has answered; [revision] goes up with
 * each result so an equal list is still shown again.
 */
data class DetectedObjectsState(
    val objects: List<DetectedObject>? = null,
    val isComplete: Boolean = false,
    val selectedIds: List<String> = emptyList(),
    val revision: Int = 0,
)

/** Whether the refresh (magic fill) button asks for premium. */
data class RefreshState(val requiresPremium: Boolean = false)

/** Told when a detection result arrives. */
fun interface DetectionListener {
    /**
     * A single abstract method, so a Kotlin lambda can be passed wherever a listener is needed.
     */
    fun onDetectionChanged(isComplete: Boolean)
}
