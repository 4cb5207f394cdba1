/*
 * Feeds the fragment's list with the effects of the fragment's own category, taken from the view
 * model's states.
 */
package ixvelio.apq.removf.screen.anime.effects

import kotlinx.coroutines.flow.collectLatest

class EffectsCategoryLoader(
    private val fragment: EffectsFragment
) {

    suspend fun load() {
        val viewModel = fragment.viewModel
        // Throws if the arguments or the category string are missing.
        val category = fragment.arguments!!.getString("category")!!

        val upstream = viewModel.effectsFlow

        val flow = CategoryFilteredFlow(upstream, category)
        val updater = EffectsListUpdater(fragment)
        // An update still running is cancelled when a newer state arrives.
        flow.collectLatest { updater.emit(it) }
    }
}
