/*
 * Shows one image being enhanced: onCreate hands the path resolved from the intent data to
 * EnhanceImageViewModel.open, then redraws the progress bar and the picture from each UiState it
 * collects. A tutorial overlay is shown on every launch until dismissTutorial stores a flag in the
 * "snap_edit" preferences, which onCreate reads back the next time.
 */
package ixvelio.apq.removf.screen.enhance

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import databinding.ActivityEnhanceImageBinding
import ixvelio.apq.removf.screen.common.ServiceImageFiles
import kotlinx.coroutines.launch

/** Enhance screen for the image of the intent data; a tutorial overlay until first dismissed. */
class EnhanceImageActivity : AppCompatActivity() {
    lateinit var binding: ActivityEnhanceImageBinding

    val viewModel: EnhanceImageViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityEnhanceImageBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // A missing key reads as false, so a fresh install shows the overlay.
        val shown = getSharedPreferences("snap_edit", Context.MODE_PRIVATE).getBoolean(KEY_TUTORIAL_DISMISSED, false)
        binding.layoutTutorial.visibility = if (shown) View.GONE else View.VISIBLE
        binding.btnBack.setOnClickListener(app.clicks.ScreenSecondaryClickListener(this, 3))
        binding.btnDismissTutorial.setOnClickListener(app.clicks.DispatchClickListener(this, 5))
        // open ignores a null path and the path it already holds, so an activity recreated with
        // the same ViewModel does not start the enhancement again.
        viewModel.open(ServiceImageFiles.resolvePath(this, intent.data))
        lifecycleScope.launch {
            // Collects only while started; on each restart the StateFlow hands over its latest
            // state at once, so the screen catches up.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.uiState.collect { state ->
                    binding.progressEnhance.visibility = if (state.loading) View.VISIBLE else View.GONE
                    // While loading, or after a failure, resultImage is null and the source is
                    // shown; the result replaces it once written.
                    val image = state.resultImage ?: state.sourceImage
                    binding.imgEnhanced.setImageBitmap(image?.let { ServiceImageFiles.decode(it) })
                }
            }
        }
    }

    /** Hides the tutorial overlay for good. */
    fun dismissTutorial() {
        binding.layoutTutorial.visibility = View.GONE
        // Same preferences file and key that onCreate reads; apply writes in the background.
        getSharedPreferences("snap_edit", Context.MODE_PRIVATE).edit().putBoolean(KEY_TUTORIAL_DISMISSED, true).apply()
    }

    companion object {
        private const val KEY_TUTORIAL_DISMISSED = "ENHANCE_TUTORIAL_DISMISSED"
    }
}
