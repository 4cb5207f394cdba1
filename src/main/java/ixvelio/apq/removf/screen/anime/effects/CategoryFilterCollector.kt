package ixvelio.apq.removf.screen.anime.effects

import kotlinx.coroutines.flow.FlowCollector

class CategoryFilterCollector(
    private val downstream: FlowCollector<CategoryEffects?>,
    private val category: String
) : FlowCollector<EffectCategoriesState> {

    override suspend fun emit(value: EffectCategoriesState) {
        // Emits the first category with a matching id, or null when none matches
        val item = value.categories.firstOrNull { it.category == category }
        // Null is still emitted so the list is cleared when the category disappears.
        downstream.emit(item)
    }
}
