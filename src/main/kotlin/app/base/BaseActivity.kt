/*
 * Shared base for screens. It gives each subclass a BaseViewModel whose flows observeViewModel
 * collects, a Toast message, a confirm dialog built by DialogHelper and a single modal loading
 * dialog. It also checks for a subscription through PlayBilling, shows the save result with an
 * interstitial for non-VIP users, and offers a fallback to Home after errors. The loading dialog
 * is dismissed in onDestroy.
 */
package app.base

import android.app.Dialog
import android.content.Intent
import android.widget.ProgressBar
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import billing.PlayBilling
import ixvelio.apq.removf.R
import ixvelio.apq.removf.screen.home.HomeActivity
import kotlinx.coroutines.launch

/**
 * Base of the app's screens: view model events, confirm and loading dialogs, the pro check and the
 * save result. Subclasses may override [viewModel] with a BaseViewModel of their own.
 */
open class BaseActivity : AppCompatActivity() {

	/**
	 * Created on first access and scoped to this activity. An override must also return a
	 * BaseViewModel.
	 */
	open val viewModel: BaseViewModel by lazy { ViewModelProvider(this)[BaseViewModel::class.java] }

	/**
	 * At most one loading dialog is held at a time; null means none is showing.
	 */
	private var loadingDialog: Dialog? = null

	/** True when the user holds a subscription (billing stand-in). */
	open val isVip: Boolean
		get() = PlayBilling.isPurchased()

	/** Starts collecting the view model's data and messages; call once from onCreate. */
	protected fun observeViewModel() {
		// Each collector runs in its own coroutine, so neither waits for the other. Both are
		// cancelled when the lifecycle is destroyed.
		lifecycleScope.launch { observeData() }
		lifecycleScope.launch { observeDataRepeat() }
	}

	/** Called for each value of viewModel.dataFlow. */
	open fun onData(data: Any) {}

	open fun showMessage(message: String) {
		Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
	}

	fun showConfirmDialog(
		title: String? = null,
		body: String? = null,
		buttonText: String? = null,
		rightButtonClickCallback: (() -> Unit)? = null,
		leftButtonClickCallback: (() -> Unit)? = null
	) {
		DialogHelper.showConfirmDialog(this, title, body, buttonText, rightButtonClickCallback, leftButtonClickCallback, 0)
	}

	fun showLoadingDialog() {
		// A second call while the dialog is showing does nothing, so nested calls do not stack
		// dialogs.
		if (loadingDialog?.isShowing == true) return
		// The dialog cannot be cancelled by the user, so it stays until hideLoadingDialog closes
		// it.
		loadingDialog = AlertDialog.Builder(this)
			.setView(ProgressBar(this))
			.setCancelable(false)
			.show()
	}

	fun hideLoadingDialog() {
		// Calling this with no dialog showing is harmless.
		loadingDialog?.dismiss()
		loadingDialog = null
	}

	/** Shows that the result was saved, then the "INT_GoHome" interstitial for non-pro users. */
	open fun showResult(image: Any?, sessionId: String?, info: Any?) {
		Toast.makeText(this, R.string.toast_saved, Toast.LENGTH_SHORT).show()
		// isVip is checked when this is called. The interstitial is launched in the activity's
		// lifecycle scope, so it is cancelled with the activity.
		if (!isVip) lifecycleScope.launch { showSaveDoneInterstitial() }
	}

	/** Leaves the screen for Home after an error. */
	fun fallAndGoHome() {
		Toast.makeText(this, R.string.toast_something_wrong, Toast.LENGTH_SHORT).show()
		// CLEAR_TOP closes the activities above an existing Home instead of stacking another one.
		startActivity(Intent(this, HomeActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
		finish()
	}

	override fun onDestroy() {
		// The dialog is dismissed before the window goes away, so it does not outlive the
		// activity.
		hideLoadingDialog()
		super.onDestroy()
	}
}
