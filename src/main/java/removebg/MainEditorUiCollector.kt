/*
 * Mirrors each emitted editor UI state onto the editor view and save button, and handles a pending
 * save request once: it shows the result through the hosting activity, clears the flag and
 * increments saved-image counters in preferences.
 */
package removebg

import android.content.Context
import app.base.BaseActivity
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.update
import prefs.AppPrefs
import ixvelio.apq.removf.screen.removebg.editor.RemoveBackgroundMainEditorFragment

/**
 * Collector cho uiState – xử lý initialBitmap, maskBitmap, brushMode, save result.
 */
internal class MainEditorUiCollector(
    private val fragment: RemoveBackgroundMainEditorFragment
) {

    suspend fun run() {
        fragment.viewModel().uiState.collect { state ->
            state.initialBitmap?.let { bitmap ->
                fragment.binding.editorView.setInitialImageBitmap(bitmap)
            }
            state.maskBitmap?.let { mask ->
                fragment.binding.editorView.setMaskBitmap(mask)
            }
            fragment.binding.editorView.setBrushMode(state.brushMode)
            // Saving is enabled only once an initial image is loaded.
            fragment.binding.saveButton.isEnabled = state.initialBitmap != null

            if (state.shouldSave) {
                (fragment.activity as? BaseActivity)?.showResult(state.resultImage, null, null)
                // Resetting shouldSave stops the next emission from repeating the save handling.
                fragment.viewModel().uiState.update { it.copy(shouldSave = false) }

                // Tăng số ảnh xoá nền đã lưu
                val savedCount = AppPrefs.getInt(AppPrefs.appContext(), "SAVED_REMOVE_BG_IMAGE_COUNT") + 1
                // Written directly to the private snap_edit preferences file with apply, which
                // saves asynchronously.
                AppPrefs.appContext().getSharedPreferences("snap_edit", Context.MODE_PRIVATE).edit()
                    .putInt("SAVED_REMOVE_BG_IMAGE_COUNT", savedCount).apply()
                // The free save count grows only for non-VIP users, and a host that is not a
                // BaseActivity counts as non-VIP.
                if ((fragment.activity as? BaseActivity)?.isVip != true) {
                    AppPrefs.setFreeSaveCount(AppPrefs.getFreeSaveCount() + 1)
                }
            }
        }
    }
}
