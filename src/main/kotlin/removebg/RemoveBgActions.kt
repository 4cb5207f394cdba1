/*
 * Defines the two navigation actions out of the remove-background editor as NavDirections. Each
 * read of arguments builds a new Bundle under the keys "path" and "uri", and the destination
 * screens must read those same keys back.
 */
package removebg

import android.net.Uri
import android.os.Bundle
import androidx.navigation.NavDirections
import ixvelio.apq.removf.R

/** Navigation from the remove-background editor to the edit-result screen. */
data class ToEditResultAction(val path: String, val uri: Uri) : NavDirections {
    override val actionId: Int get() = R.id.action_to_edit_result
    override val arguments: Bundle
        get() = Bundle().apply {
            putString("path", path)
            putParcelable("uri", uri)
        }
}

/** Navigation from the remove-background editor to the image-result screen. */
data class ToImageResultAction(val uri: Uri) : NavDirections {
    override val actionId: Int get() = R.id.action_to_image_result
    override val arguments: Bundle
        get() = Bundle().apply { putParcelable("uri", uri) }
}
