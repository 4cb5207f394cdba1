/*
 * Keeps the result state in a flow that the activity renders. open sets the source and variant,
 * and reload decodes the source once, runs the style off the main thread and writes the output as
 * a PNG whose path becomes resultImage. Each reload cancels the previous job.
 */
package ixvelio.apq.removf.screen.anime.result

import aiservice.AiImageService
import android.app.Application
import android.graphics.Bitmap
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import ixvelio.apq.removf.screen.common.ServiceImageFiles
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** Runs the anime style (stand-in service) on the source image; a newer request cancels an older one. */
class AnimeResultViewModel(application: Application) : AndroidViewModel(application) {
    private val state = MutableStateFlow(AnimeResultUiState())

    val uiState: StateFlow<AnimeResultUiState> = state

    /**
     * The decoded source, kept so that later variants skip decoding again.
     */
    private var source: Bitmap? = null
    private var job: Job? = null

    fun open(path: String?, effectId: String?, variant: Int) {
        // Ignores a null path and a repeat of the current path, so a second open does not
        // recompute.
        if (path == null || state.value.sourceImage == path) return
        state.value = AnimeResultUiState(sourceImage = path, effectId = effectId, action = variant)
        reload()
    }

    /** Computes the result again for the current style. */
    fun reload() {
        val path = state.value.sourceImage ?: return
        val variant = state.value.action
        job?.cancel()
        state.update { it.copy(loading = true, failed = false) }
        // withContext rechecks cancellation on return, so a cancelled run never reaches the update
        // and only the newest request writes its result.
        job = viewModelScope.launch {
            val result = withContext(Dispatchers.Default) {
                val bitmap = source ?: ServiceImageFiles.decode(path)?.also { source = it }
                bitmap?.let {
                    ServiceImageFiles.write(ServiceImageFiles.resultDir(getApplication()), "anime", AiImageService.animeStyle(it, variant))
                }
            }
            // A failed run keeps the previous result, sets failed and clears loading.
            state.update { it.copy(resultImage = result ?: it.resultImage, loading = false, failed = result == null) }
        }
    }

    /** Picks another style variant and computes it. */
    fun selectAction(action: Int) {
        // The same variant with a result present does nothing, but after a failure the same
        // variant runs again.
        if (state.value.action == action && state.value.resultImage != null) return
        state.update { it.copy(action = action) }
        reload()
    }

    fun setMode(mode: Int) {
        state.update { it.copy(mode = mode) }
    }
}
