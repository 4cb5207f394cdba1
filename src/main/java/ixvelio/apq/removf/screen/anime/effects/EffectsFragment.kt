/*
 * One page of effects in a two-column grid. The activity-scoped view model supplies the catalogue,
 * and taps go to the hosting EffectSelectionActivity. The category to show arrives in the
 * "category" argument that newInstance sets.
 */
package ixvelio.apq.removf.screen.anime.effects

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.GridLayoutManager
import databinding.FragmentEffectsBinding
import ixvelio.apq.removf.R
import kotlinx.coroutines.launch

/** One category page: its "category" argument picks the list from viewModel.effectsFlow. */
class EffectsFragment : Fragment(R.layout.fragment_effects) {
    val viewModel: EffectSelectionViewModel by activityViewModels()

    /**
     * Because of the as? cast, a tap is dropped when the host is not an EffectSelectionActivity.
     */
    val epoxyController = EffectsEpoxyController { effect ->
        (activity as? EffectSelectionActivity)?.onEffectSelected(effect)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = FragmentEffectsBinding.bind(view)
        binding.recyclerEffects.layoutManager = GridLayoutManager(requireContext(), 2)
        binding.recyclerEffects.adapter = epoxyController.adapter
        viewLifecycleOwner.lifecycleScope.launch {
            // The loader runs each time the view reaches STARTED and is cancelled when the view
            // drops below it. It is tied to the view's scope, so it ends with the view.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                EffectsCategoryLoader(this@EffectsFragment).load()
            }
        }
    }

    companion object {
        fun newInstance(category: String): EffectsFragment =
            EffectsFragment().apply { arguments = Bundle().apply { putString("category", category) } }
    }
}
