/*
 * Holds the enhance screen's state. open decodes the image at a path, runs it through
 * AiImageService.enhance and writes the output to the result directory, publishing the loading,
 * result and failure flags through uiState. The decoding, enhancing and writing run on
 * Dispatchers.Default inside viewModelScope, and the final state is then set from the launching
 * coroutine.
 */
package ixvelio.apq.removf.screen.enhance

import aiservice.AiImageService
import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import ixvelio.apq.removf.screen.common.ServiceImageFiles
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** Enhances the source image through the stand-in service. */
class EnhanceImageViewModel(application: Application) : AndroidViewModel(application) {
    data class UiState(
        val sourceImage: String? = null,
        val resultImage: String? = null,
        val loading: Boolean = false,
        val failed: Boolean = false
    )

    private val state = MutableStateFlow(UiState())

    val uiState: StateFlow<UiState> = state

    fun open(path: String?) {
        // A null path or the path already open leaves the state and any running job as they are.
        if (path == null || state.value.sourceImage == path) return
        state.value = UiState(sourceImage = path, loading = true)
        viewModelScope.launch {
            val result = withContext(Dispatchers.Default) {
                ServiceImageFiles.decode(path)?.let {
                    ServiceImageFiles.write(ServiceImageFiles.resultDir(getApplication()), "enhance", AiImageService.enhance(it))
                }
            }
            // result is null when decode gives null (the enhance step is then skipped) or when
            // write returns null, and either case sets failed.
            state.value = state.value.copy(resultImage = result, loading = false, failed = result == null)
        }
    }
}
