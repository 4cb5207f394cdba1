/*
 * Turns each non-null image URI from the view model into one navigation to the image result
 * screen.
 */
package removebg

import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.update
import logging.AppLog
import navigation.NavigationHelper
import ixvelio.apq.removf.screen.removebg.editor.RemoveBackgroundMainEditorFragment

/**
 * Collector cho imageUri – điều hướng theo uri.
 */
internal class ImageUriCollector(
    private val fragment: RemoveBackgroundMainEditorFragment
) {

    suspend fun run() {
        fragment.viewModel().imageUri.collect {
            if (it != null) {
                // Cleared to null first, so the state flow holds null and the same URI is not
                // handled again; navigation errors are only logged.
                fragment.viewModel().imageUri.update { null }

                runCatching {
                    NavigationHelper.findNavController(fragment).navigate(ToImageResultAction(it))
                }.onFailure {
                    AppLog.error(it)
                }
            }
        }
    }
}
