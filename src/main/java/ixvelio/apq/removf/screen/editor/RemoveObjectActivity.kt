/*
 * Hosts the remove-objects editor. onCreate loads the intent image into the view model under a
 * session id and starts observeData, while registerListeners wires the pad, object list and bottom
 * tools to listener classes that receive this activity. Those listeners call back through the
 * public helpers here: refreshEditor and onSelectionChanged keep the remove button in step with
 * the pad, showMessage and the dialog helpers manage overlays, and showSaved or fallAndGoHome end
 * a session. Strokes live in the drawing view and removals in the view model, and undo chooses
 * between them.
 */
package ixvelio.apq.removf.screen.editor

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.clicks.DispatchClickListener
import app.clicks.NavigationClickListener
import app.clicks.ScreenClickListener
import app.clicks.ScreenSecondaryClickListener
import billing.PlayBilling
import databinding.EditorBinding
import editor.removeobject.listeners.BitmapReadyAction
import editor.removeobject.listeners.BrushSliderListener
import editor.removeobject.listeners.EditorClickListener
import editor.removeobject.listeners.IdsSelectedListener
import editor.removeobject.listeners.LassoToggleListener
import editor.removeobject.listeners.MagicFillBinder
import editor.removeobject.listeners.MaskSelectListener
import editor.removeobject.listeners.ObjectSelectListener
import editor.removeobject.listeners.OtherTabClickAction
import editor.removeobject.listeners.PeopleTabClickAction
import editor.removeobject.listeners.RemoveObjectViewModel
import editor.removeobject.listeners.ResetEditorAction
import editor.removeobject.listeners.SetHighQualityAction
import editor.removeobject.listeners.observeData
import ixvelio.apq.removf.R
import ixvelio.apq.removf.customview.BottomToolsView
import ixvelio.apq.removf.screen.premium.PremiumPlanActivity
import kotlinx.coroutines.launch
import java.util.UUID

/**
 * The remove-objects screen: opens the image in the intent's data, lists and boxes the objects
 * found in it, and removes the selected ones (or what was brushed) through the view model.
 */
class RemoveObjectActivity : AppCompatActivity() {
    lateinit var binding: EditorBinding

    /**
     * ViewModelProvider scopes the view model to this activity, so it survives configuration
     * changes.
     */
    val viewModel: RemoveObjectViewModel by lazy { ViewModelProvider(this)[RemoveObjectViewModel::class.java] }

    /**
     * Taken from the extra, or else a fresh UUID fixed for this activity instance. A re-created
     * activity without the extra gets a different one.
     */
    val sessionId: String by lazy { intent.getStringExtra(EXTRA_SESSION_ID) ?: UUID.randomUUID().toString() }

    val logTag: String = "RemoveObjectActivity"

    /** True while a save goes through an ad dialog; such saves are not counted as uses. */
    var isLoadAdsDialog = false

    var detectionListener: DetectionListener? = null

    private var loadingDialog: Dialog? = null
    private var permissionDialog: AlertDialog? = null
    /**
     * Kept in memory only, so the manual-mode message shows once per activity instance.
     */
    private var manualMessageShown = false

    fun viewModel(): RemoveObjectViewModel = viewModel

    fun sessionId(): String = sessionId

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = EditorBinding.inflate(layoutInflater)
        setContentView(binding.root)
        registerListeners()
        val image = intent.data
        // Without an image there is nothing to edit, so this leaves for home and skips both
        // loading and observing.
        if (image == null) {
            fallAndGoHome()
            return
        }
        viewModel.loadImage(image, sessionId)
        val prefs = getSharedPreferences("snap_edit", MODE_PRIVATE)
        // The flag is written when the tutorial is shown, not when it is closed, so it appears on
        // one launch only.
        if (!prefs.getBoolean(KEY_TUTORIAL_SHOWN, false)) {
            binding.tutorialView.visibility = View.VISIBLE
            prefs.edit().putBoolean(KEY_TUTORIAL_SHOWN, true).apply()
        }
        // observeData runs in lifecycleScope and is cancelled when the activity is destroyed.
        lifecycleScope.launch { observeData(this@RemoveObjectActivity) }
    }

    private fun registerListeners() {
        val padView = binding.padView
        val drawingView = padView.binding.drawingView
        drawingView.onMaskSelected = MaskSelectListener(this)
        drawingView.onPathsChanged = ResetEditorAction(this)
        binding.objectList.onObjectChecked = ObjectSelectListener(this)
        binding.objectList.onIdsSelected = IdsSelectedListener(this)
        binding.objectList.onPeopleTab = PeopleTabClickAction(this)
        binding.objectList.onOtherTab = OtherTabClickAction(this)
        binding.bottomTools.onBrushSizeChanged = BrushSliderListener(this)
        binding.bottomTools.onLassoToggled = LassoToggleListener(this)
        // Only the MANUAL tool turns drawing on. The first time it does, the magic fill message is
        // bound and shown.
        binding.bottomTools.onToolSelected = { tool ->
            drawingView.drawingEnabled = tool == BottomToolsView.Tool.MANUAL
            if (drawingView.drawingEnabled && !manualMessageShown) {
                manualMessageShown = true
                showMessage(R.layout.magic_fill_message_view) { MagicFillBinder(this).invoke(it) }
            }
        }
        // Starts the pad at the slider's current size. Later changes arrive through
        // onBrushSizeChanged.
        padView.setBrushSize(binding.bottomTools.brushSize())
        // The remove button first asks the pad for its mask, which is then handed to
        // BitmapReadyAction.
        binding.actionButton.setOnClickListener { padView.requestMask(BitmapReadyAction(this)) }
        // The purchase is checked at each tap rather than once.
        binding.refreshButton.setOnClickListener { if (PlayBilling.isPurchased()) SetHighQualityAction(this).invoke() else openPremiumPlan() }
        binding.backButton.setOnClickListener { finish() }
        binding.revertButton.setOnClickListener(ScreenClickListener(this, 3))
        findViewById<View>(R.id.undo_button).setOnClickListener { undo() }
        binding.redoButton.setOnClickListener(NavigationClickListener(this, 4))
        binding.saveButton.setOnClickListener(ScreenSecondaryClickListener(this, 2))
        binding.tutorialSpotlight.setOnClickListener(EditorClickListener(this, 0, null))
    }

    /** Undoes the last stroke (redone by the redo button), or else the last removal. */
    fun undo() {
        val paths = binding.padView.binding.drawingView.paths
        if (paths.isEmpty()) {
            viewModel.undo()
            return
        }
        // Moves the newest stroke to the redo stack. For example, strokes A, B become A with B
        // stacked, and a third press, once A is gone, reaches viewModel.undo.
        binding.padView.binding.drawingView.redoPaths.push(paths.removeAt(paths.lastIndex))
        refreshEditor()
    }

    /** The selection or the strokes changed: the remove button follows whether anything is selected. */
    fun refreshEditor() {
        val drawingView = binding.padView.binding.drawingView
        drawingView.refreshMask()
        drawingView.invalidate()
        onSelectionChanged()
    }

    fun onSelectionChanged() {
        // The remove button follows the pad's hasSelection at each call, and any observer of
        // buttonEnabled sees the change.
        viewModel.buttonEnabled.value = binding.padView.binding.drawingView.hasSelection()
    }

    /** The magic fill and the BEST save are premium: an unpaid user gets the premium plan screen instead. */
    fun openPremiumPlan() {
        startActivity(PremiumPlanActivity.createIntent("remove_object", false, this))
    }

    fun hideTutorial() {
        binding.tutorialView.visibility = View.GONE
    }

    /** Shows a message layout at the bottom of the pad, bound by [bind]; one at a time. */
    fun showMessage(layout: Int, bind: (View) -> Any?) {
        val container = binding.messageContainer
        // Clearing first keeps a single message. Passing false for attachToRoot lets the
        // container's layout params apply when the view is added after binding.
        container.removeAllViews()
        val view = layoutInflater.inflate(layout, container, false)
        bind(view)
        container.addView(view)
    }

    fun closeMessage() {
        binding.messageContainer.removeAllViews()
    }

    fun showLoadingDialog() {
        // A second call while the dialog shows keeps the existing dialog instead of stacking
        // another.
        if (loadingDialog?.isShowing == true) return
        loadingDialog = Dialog(this).apply {
            val context = this@RemoveObjectActivity
            setContentView(LinearLayout(context).apply {
                orientation = LinearLayout.VERTICAL
                addView(ProgressBar(context))
                addView(TextView(context).apply {
                    // The cancel text carries the btnCancel id and its own click listener. It is
                    // the only way out by touch, since setCancelable(false) blocks back presses
                    // and outside taps.
                    id = R.id.btnCancel
                    setText(R.string.dialog_confirm_cancel)
                    setTextColor(Color.WHITE)
                    setOnClickListener(DispatchClickListener(context, 4))
                })
            })
            // The window is transparent, so only the spinner and the text show.
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setCancelable(false)
            show()
        }
    }

    fun hideLoadingDialog() {
        loadingDialog?.dismiss()
        // Nulled so that the next show builds a new dialog.
        loadingDialog = null
    }

    fun showPermissionDialog(permissionNames: List<String>) {
        // Dismisses any earlier dialog first, so only one permission dialog exists. The body joins
        // the permission names with commas, and the positive button opens this app's system
        // settings page.
        hidePermissionDialog()
        permissionDialog = AlertDialog.Builder(this)
            .setTitle(R.string.remove_objects_permission_title)
            .setMessage(getString(R.string.remove_objects_permission_body, permissionNames.joinToString()))
            .setPositiveButton(R.string.dialog_permission_go_setting) { _, _ ->
                startActivity(
                    Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", packageName, null))
                )
            }
            .setNegativeButton(R.string.dialog_permission_cancel, null)
            .show()
    }

    fun hidePermissionDialog() {
        permissionDialog?.dismiss()
        permissionDialog = null
    }

    /** The image was saved: tells the user where, and keeps the result on screen. */
    fun showSaved(resultImage: Uri?, sessionId: String, info: String) {
        Toast.makeText(this, getString(R.string.remove_objects_saved), Toast.LENGTH_SHORT).show()
        // Stored on this activity's own intent, so later code here can read the saved uri and
        // tier.
        intent.putExtra(EXTRA_SAVED_IMAGE, resultImage)
        intent.putExtra(EXTRA_SAVED_TIER, info)
        // The caller gets the uri and session id only once this activity finishes, and the screen
        // itself stays open.
        setResult(RESULT_OK, Intent().setData(resultImage).putExtra(EXTRA_SESSION_ID, sessionId))
    }

    /** Something went wrong beyond repair: back to the home screen. */
    fun fallAndGoHome() {
        // Hidden first so that the dialog doesn't outlive the finishing activity.
        hideLoadingDialog()
        // Started by class name. CLEAR_TOP brings an existing home instance forward and drops the
        // activities above it.
        startActivity(
            Intent().setClassName(this, "ixvelio.apq.removf.screen.home.HomeActivity")
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        )
        finish()
    }

    /** Clears the error shown on the pad, if any. */
    fun errorSilent() {
        binding.errorView.visibility = View.GONE
    }

    override fun onDestroy() {
        // Dismissing here keeps the dialogs' windows from leaking past the activity.
        hideLoadingDialog()
        hidePermissionDialog()
        super.onDestroy()
    }

    companion object {
        const val EXTRA_SESSION_ID = "session_id"
        const val EXTRA_SAVED_IMAGE = "saved_image"
        const val EXTRA_SAVED_TIER = "saved_tier"
        private const val KEY_TUTORIAL_SHOWN = "remove_object_tutorial_shown"
    }
}
