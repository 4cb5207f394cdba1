/*
 * Binds the sky wizard layout, passes the image from the intent to the view model, and from then
 * on only reflects the view model's state. Sky buttons are created once from the sky list in the
 * state, and each one logs and applies its index. A collector that runs while the activity is
 * STARTED calls render for each state, which sets the progress bar, preview, button enablement and
 * the error and saved toasts.
 */
package ixvelio.apq.removf.screen.skywizard

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import analytics.EventLogger
import databinding.ActivitySkyWizardBinding
import ixvelio.apq.removf.R
import ixvelio.apq.removf.screen.common.ServiceImageFiles
import kotlinx.coroutines.launch

/** Sky wizard: opened on the image of its intent data; picks a sky, undo, revert and save. */
class SkyWizardActivity : AppCompatActivity() {
    lateinit var binding: ActivitySkyWizardBinding

    val viewModel: SkyWizardViewModel by viewModels()

    /**
     * The saved image path already announced, so a state that is emitted again or collected again
     * does not show the toast twice.
     */
    private var shownSaved: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySkyWizardBinding.inflate(layoutInflater)
        setContentView(binding.root)
        viewModel.open(ServiceImageFiles.resolvePath(this, intent.data))
        binding.btnBack.setOnClickListener { onBackPressed() }
        binding.btnUndo.setOnClickListener(app.clicks.MultiActionClickListener(this, 9))
        binding.btnRevert.setOnClickListener(app.clicks.ScreenClickListener(this, 9))
        binding.btnSave.setOnClickListener(app.clicks.ScreenSecondaryClickListener(this, 9))
        // Buttons are made only here, from the list in the state right after open; later changes
        // to skies add no buttons.
        viewModel.uiState.value.skies.forEachIndexed { index, name ->
            val button = Button(this)
            button.text = name
            button.setOnClickListener {
                EventLogger.instance().tracker.logEvent(null, "SKY_EDITOR_CLICK_SKY", Bundle().apply { putInt("sky", index) }, false)
                viewModel.applySky(index)
            }
            binding.layoutSkies.addView(button)
        }
        lifecycleScope.launch {
            // repeatOnLifecycle stops collecting below STARTED and starts again on return, which
            // renders the current state again.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.uiState.collect { render(it) }
            }
        }
    }

    private fun render(state: SkyWizardUiState) {
        binding.progressSky.visibility = if (state.loading) View.VISIBLE else View.GONE
        val image = state.displayImage
        // The display image is a path, and it is decoded again on every render, on the main
        // thread.
        binding.imgSkyPreview.setImageBitmap(image?.let { ServiceImageFiles.decode(it) })
        // Undo and revert read the view model's undo stack rather than the state, so their
        // enablement changes only when some state is rendered.
        binding.btnUndo.isEnabled = !viewModel.undoStack.isEmpty()
        binding.btnRevert.isEnabled = !viewModel.undoStack.isEmpty()
        binding.btnSave.isEnabled = image != null && !state.loading
        if (state.errorMessage != null) {
            // The toast shows on every render while errorMessage is set, not only when it first
            // appears.
            Toast.makeText(this, R.string.service_image_error, Toast.LENGTH_SHORT).show()
        }
        if (state.saved && state.savedImage != shownSaved) {
            shownSaved = state.savedImage
            Toast.makeText(this, R.string.service_saved, Toast.LENGTH_SHORT).show()
        }
    }

    /** The pro download tier needs the premium plan; the screen is named by the caller source. */
    fun openPremiumPlan() {
        // The target is named by its class name, so this file has no compile-time reference to
        // that activity.
        val intent = Intent().setClassName(this, "ixvelio.apq.removf.screen.premium.PremiumPlanActivity")
        intent.putExtra("source", "sky_wizard")
        startActivity(intent)
    }
}
