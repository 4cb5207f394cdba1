/*
 * Shows the styled image and lets the user switch variants, reload, or compare with the original.
 * onCreate hands the resolved path, effect id and variant to the view model, then renders every
 * state it emits while started. The view model skips an open for the path it already holds.
 */
package ixvelio.apq.removf.screen.anime.result

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import databinding.ActivityAnimeResultBinding
import ixvelio.apq.removf.R
import ixvelio.apq.removf.screen.common.ServiceImageFiles
import kotlinx.coroutines.launch

/** The anime style applied to the image of the intent data (effect id and variant as extras). */
class AnimeResultActivity : AppCompatActivity() {
    lateinit var binding: ActivityAnimeResultBinding

    val viewModel: AnimeResultViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAnimeResultBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Only variants 1, 3 and 4 have buttons, and each label formats its number into the same
        // string.
        binding.btnAction1.text = getString(R.string.anime_result_variant, 1)
        binding.btnAction3.text = getString(R.string.anime_result_variant, 3)
        binding.btnAction4.text = getString(R.string.anime_result_variant, 4)
        binding.btnBack.setOnClickListener(app.clicks.NavigationClickListener(this, 3))
        binding.btnReload.setOnClickListener(app.clicks.ScreenClickListener(this, 2))
        binding.btnAction1.setOnClickListener(app.clicks.MultiActionClickListener(this, 2))
        binding.btnAction3.setOnClickListener(app.clicks.RouterClickListener(this, 2))
        binding.btnAction4.setOnClickListener(app.clicks.DispatchClickListener(this, 2))
        binding.btnOriginal.setOnClickListener(app.clicks.ScreenSecondaryClickListener(this, 1))
        // A missing variant extra means variant 0, which has no button, so no variant button shows
        // as selected.
        viewModel.open(
            ServiceImageFiles.resolvePath(this, intent.data),
            intent.getStringExtra(EXTRA_EFFECT_ID),
            intent.getIntExtra(EXTRA_VARIANT, 0)
        )
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Collection stops when the screen is stopped and resumes with the latest state,
                // so the screen catches up after returning.
                viewModel.uiState.collect { render(it) }
            }
        }
    }

    private fun render(state: AnimeResultUiState) {
        binding.progressAnime.visibility = if (state.loading) View.VISIBLE else View.GONE
        // Each emission decodes the displayed file again, and a null path clears the image.
        binding.imgAnimeResult.setImageBitmap(state.displayImage?.let { ServiceImageFiles.decode(it) })
        binding.btnAction1.isSelected = state.action == 1
        binding.btnAction3.isSelected = state.action == 3
        binding.btnAction4.isSelected = state.action == 4
        binding.btnOriginal.isSelected = state.mode == 1
    }

    companion object {
        const val EXTRA_EFFECT_ID = "extra_effect_id"
        const val EXTRA_VARIANT = "extra_variant"
    }
}
