/*
 * Narrows each upstream state of effect categories to the entry for one category, or null when
 * none matches.
 */
package ixvelio.apq.removf.screen.anime.effects

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CategoryFilteredFlow(
    private val upstream: Flow<EffectCategoriesState>,
    private val category: String
) : Flow<CategoryEffects?> {

    override suspend fun collect(collector: FlowCollector<CategoryEffects?>) {
        // Each collect call starts its own upstream collection, so collectors share no state.
        upstream.collect(
            CategoryFilterCollector(collector, category)
        )
    }
}
