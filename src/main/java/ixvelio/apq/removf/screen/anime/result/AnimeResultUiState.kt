/*
 * One immutable snapshot, which the view model replaces via copy on every change.
 */
package ixvelio.apq.removf.screen.anime.result

/** Anime result screen: mode 0 shows the result, mode 1 the original; action is the style variant. */
data class AnimeResultUiState(
    val sourceImage: String? = null,
    val effectId: String? = null,
    val action: Int = 0,
    val resultImage: String? = null,
    val mode: Int = 0,
    val loading: Boolean = false,
    val failed: Boolean = false
) {
    /**
     * Falls back to the source while no result exists. For example, mode 0 after a failed first
     * run still shows the original.
     */
    val displayImage: String?
        get() = if (mode == 1 || resultImage == null) sourceImage else resultImage
}
