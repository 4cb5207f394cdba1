/*
 * Shows the editor's outcome messages as ToastMessage snackbars on the fragment's view. Two cases
 * are covered: the result of background removal (success, or failure with the service's code) and
 * a failed save.
 */
package removebg

import ixvelio.apq.removf.R
import ixvelio.apq.removf.screen.removebg.editor.RemoveBackgroundMainEditorFragment
import toast.ToastMessage

/** Tells the user how background removal went: null is success, else the error code. */
internal fun showBgResultToast(errorCode: Int?, fragment: RemoveBackgroundMainEditorFragment) {
    // Returns without showing anything when the fragment has no view, for example after its view
    // is destroyed, because the snackbar needs a view to attach to.
    val view = fragment.view ?: return
    ToastMessage.show(
        ToastMessage(
            ToastMessage.Builder().apply {
                // Type 1 selects the success tint with no icon. Type 2 selects the warning tint
                // and icon, and the failure text includes the error code.
                if (errorCode == null) {
                    type = 1
                    text = fragment.getString(R.string.toast_remove_bg_done)
                } else {
                    type = 2
                    text = fragment.getString(R.string.toast_remove_bg_failed, errorCode)
                    icon = R.drawable.ic_warning
                }
            }
        ),
        view
    )
}

/**
 * Always uses the warning type and icon. Like the result toast, it is skipped when the fragment's
 * view is gone.
 */
internal fun showSaveError(fragment: RemoveBackgroundMainEditorFragment) {
    val view = fragment.view ?: return
    ToastMessage.show(
        ToastMessage(
            ToastMessage.Builder().apply {
                type = 2
                text = fragment.getString(R.string.toast_save_error)
                icon = R.drawable.ic_warning
            }
        ),
        view
    )
}
