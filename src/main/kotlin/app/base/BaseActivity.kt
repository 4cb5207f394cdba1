package app.base

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity

/** Base of the app's screens (the editor's share of it: the confirm dialog). */
open class BaseActivity : AppCompatActivity() {

    fun showConfirmDialog(
        title: String? = null,
        body: String? = null,
        buttonText: String? = null,
        rightButtonClickCallback: (() -> Unit)? = null,
        leftButtonClickCallback: (() -> Unit)? = null
    ) {
        AlertDialog.Builder(this)
            .setTitle(title)
            .setMessage(body)
            .setPositiveButton(buttonText ?: getString(android.R.string.ok)) { _, _ -> rightButtonClickCallback?.invoke() }
            .setNegativeButton(android.R.string.cancel) { _, _ -> leftButtonClickCallback?.invoke() }
            .show()
    }
}
