/*
 * Shows each category result as the list in the fragment's controller.
 */
package ixvelio.apq.removf.screen.anime.effects

import kotlinx.coroutines.flow.FlowCollector

class EffectsListUpdater(
    private val fragment: EffectsFragment
) : FlowCollector<CategoryEffects?> {

    override suspend fun emit(value: CategoryEffects?) {
        // A null result, meaning no category matched, empties the list.
        val data = value?.effects ?: emptyList()
        fragment.epoxyController.setEffects(data)
    }
}
