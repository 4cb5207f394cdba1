package ixvelio.apq.removf.screen.anime.effects

/** Every category of the effect catalogue, in tab order. */
data class EffectCategoriesState(val categories: List<CategoryEffects> = emptyList())
