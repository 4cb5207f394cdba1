/*
 * Holds the fixed effect catalogue in a state flow. The activity reads it for its tabs, and each
 * fragment, sharing this instance through the activity, reads its own category from it.
 */
package ixvelio.apq.removf.screen.anime.effects

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** The effect catalogue shared by the category pages of EffectSelectionActivity. */
class EffectSelectionViewModel : ViewModel() {
    private val state = MutableStateFlow(EffectCategoriesState())

    val effectsFlow: StateFlow<EffectCategoriesState> = state

    init {
        // Filled in init, so no reader outside this class ever sees the empty default state.
        state.value = EffectCategoriesState(CATALOGUE)
    }

    companion object {
        /**
         * The category strings serve both as tab titles and as the keys that pages look up.
         */
        val CATALOGUE = listOf(
            CategoryEffects(
                "trending",
                listOf(AnimeEffect("soft_cel", "Soft cel", 1), AnimeEffect("bold_ink", "Bold ink", 0))
            ),
            CategoryEffects(
                "portrait",
                listOf(AnimeEffect("pastel", "Pastel", 3), AnimeEffect("classic", "Classic", 2))
            ),
            CategoryEffects(
                "comic",
                listOf(AnimeEffect("manga", "Manga", 0), AnimeEffect("poster", "Poster", 4))
            )
        )
    }
}
