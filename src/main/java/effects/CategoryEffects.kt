package effects

/** Short name of the anime category list, also holding the service usage count. */
typealias CategoryEffects = ixvelio.apq.removf.screen.anime.effects.CategoryEffects
