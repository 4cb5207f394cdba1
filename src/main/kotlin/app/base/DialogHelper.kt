/*
 * Builds and immediately shows a two-button AlertDialog for confirmations, and wires each button
 * to an optional callback.
 */
package app.base

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import ixvelio.apq.removf.R

/** Confirm dialogs shared by the screens. */
object DialogHelper {

	/**
	 * Shows title, optional body, a cancel (left) and a confirm (right) button. [flags] is kept for
	 * the callers' form; bit 2 means the confirm label was left at its default when [button] is null.
	 */
	@JvmStatic
	fun showConfirmDialog(
		activity: Activity,
		title: String?,
		body: String?,
		button: String?,
		onConfirm: (() -> Unit)?,
		onCancel: (() -> Unit)?,
		flags: Int
	): AlertDialog {
		// A null button label falls back to the app's confirm string, while the cancel label
		// always comes from its fixed resource. When a callback is null, its button only closes
		// the dialog.
		val confirm = button ?: activity.getString(R.string.dialog_confirm_ok)
		return AlertDialog.Builder(activity)
			.setTitle(title)
			.setMessage(body)
			.setPositiveButton(confirm) { _, _ -> onConfirm?.invoke() }
			.setNegativeButton(R.string.dialog_confirm_cancel) { _, _ -> onCancel?.invoke() }
			.show()
	}
}
