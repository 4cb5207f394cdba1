/*
 * Turns each remove-background result into feedback. A non-null result shows a toast whose error
 * is its code, or null when the code is 0, and a null emission shows a save error.
 */
package removebg

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect
import ixvelio.apq.removf.screen.removebg.editor.RemoveBackgroundMainEditorFragment

/**
 * Collector cho removeBgResult – xử lý kết quả.
 */
internal class RemoveBgResultCollector(
    private val scope: CoroutineScope,
    private val fragment: RemoveBackgroundMainEditorFragment
) {

    suspend fun run() {
        fragment.viewModel().removeBgResult.collect {
            if (it != null) {
                val errorMessage =
                    if (it.code == 0) null else it.code

                // launchWhenStarted holds the toast until the view lifecycle is at least started.
                fragment.viewLifecycleOwner.lifecycleScope.launchWhenStarted {
                    showBgResultToast(errorMessage, fragment)
                }
            } else {
                fragment.viewLifecycleOwner.lifecycleScope.launchWhenStarted {
                    showSaveError(fragment)
                }
            }
        }
    }
}
