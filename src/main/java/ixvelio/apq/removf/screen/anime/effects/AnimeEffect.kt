package ixvelio.apq.removf.screen.anime.effects

/** One anime style; variant picks the stand-in service's posterize strength. */
data class AnimeEffect(val id: String, val name: String, val variant: Int)
