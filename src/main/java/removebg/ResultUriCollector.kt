/*
 * Navigates to the edit result screen for each non-null result URI, pairing it with the path in
 * the result view model's current state.
 */
package removebg

import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.update
import navigation.NavigationHelper
import ixvelio.apq.removf.screen.removebg.editor.RemoveBackgroundMainEditorFragment

/**
 * Collector cho resultUri – điều hướng khi có uri.
 */
internal class ResultUriCollector(
    private val fragment: RemoveBackgroundMainEditorFragment
) {

    suspend fun run() {
        fragment.viewModel().resultUri.collect {
            if (it != null) {
                // With no path yet, the emission is skipped and the URI is left uncleared.
                val path = fragment.resultViewModel().resultState.value.path ?: return@collect

                NavigationHelper.findNavController(fragment).navigate(ToEditResultAction(path, it))

                fragment.viewModel().resultUri.update { null }
            }
        }
    }
}
