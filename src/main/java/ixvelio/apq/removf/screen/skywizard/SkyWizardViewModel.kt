/*
 * Keeps the sky-replacement screen's state in one MutableStateFlow and its result history in two
 * stacks of file paths. open decodes the picked image off the main thread into source. applySky
 * runs on that bitmap, writes each result to the result directory and pushes its path. revert
 * empties both stacks, and save copies the displayed file to the saved directory and logs an
 * event. Every update calls copy with all twelve fields in order, so the argument order must match
 * SkyWizardUiState's constructor. The eleventh argument is true while work runs and false once it
 * ends.
 */
package ixvelio.apq.removf.screen.skywizard

import aiservice.AiImageService
import analytics.EventLogger
import android.app.Application
import android.graphics.Bitmap
import android.os.Bundle
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import ixvelio.apq.removf.screen.common.ServiceImageFiles
import java.io.File
import java.util.Stack
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** Sky wizard: result images on undo/redo stacks of file paths; the top of undoStack is on screen. */
class SkyWizardViewModel(application: Application) : AndroidViewModel(application) {
    @JvmField
    val undoStack = Stack<String>()

    @JvmField
    val redoStack = Stack<String>()

    /**
     * Sky names are built from AiImageService.skyCount(), so a count of 3 gives "Sky 1", "Sky 2"
     * and "Sky 3". The random session id is made once per view model and is sent with the save
     * event.
     */
    @JvmField
    val uiState = MutableStateFlow(
        SkyWizardUiState.initial(
            List(AiImageService.skyCount()) { "Sky ${it + 1}" },
            UUID.randomUUID().toString()
        )
    )

    /**
     * This holds the decoded bitmap of the opened image. It is null until decoding ends, and stays
     * null when decoding fails. applySky returns early while it is null.
     */
    private var source: Bitmap? = null

    fun open(path: String?) {
        // Opening the path that is already the source does nothing, so a repeated call does not
        // reset the screen or decode again.
        if (path == null || uiState.value.sourceImage == path) return
        // Before decoding starts, this clears the sky name, the current and saved images and the
        // error, and sets selectedSky to -1.
        uiState.update { it.copy(path, null, it.skies, -1, null, it.horizon, it.threshold, null, null, it.sessionId, true, false) }
        viewModelScope.launch {
            // ServiceImageFiles.decode runs on the IO dispatcher. A null result turns into the
            // "cannot read image" error further down.
            val bitmap = withContext(Dispatchers.IO) { ServiceImageFiles.decode(path) }
            source = bitmap
            uiState.update {
                it.copy(it.sourceImage, it.skyName, it.skies, it.selectedSky, it.currentImage, it.horizon, it.threshold,
                    it.savedImage, if (bitmap == null) "cannot read image" else null, it.sessionId, false, it.saved)
            }
        }
    }

    /** Replaces the sky of the source image (stand-in service) and pushes the result. */
    fun applySky(index: Int) {
        // The bitmap is read once, when the call is made, so the coroutine works on that bitmap
        // even if open replaces source in the meantime.
        val bitmap = source ?: return
        // An index outside skies gives a null name through getOrNull, but the index itself is
        // still stored. The saved flag goes back to false because the image is about to change.
        uiState.update { it.copy(it.sourceImage, it.skies.getOrNull(index), it.skies, index, it.currentImage, it.horizon, it.threshold, it.savedImage, null, it.sessionId, true, false) }
        viewModelScope.launch {
            // Replacing the sky and writing the PNG both run on the Default dispatcher; only the
            // resulting path comes back.
            val path = withContext(Dispatchers.Default) {
                val result = AiImageService.replaceSky(bitmap, index)
                ServiceImageFiles.write(ServiceImageFiles.resultDir(getApplication()), "sky", result)
            }
            // Pushing a new result clears the redo stack, so results undone earlier can no longer
            // be redone.
            undoStack.push(path)
            redoStack.clear()
            uiState.update { it.copy(it.sourceImage, it.skyName, it.skies, it.selectedSky, path, it.horizon, it.threshold, it.savedImage, null, it.sessionId, false, false) }
        }
    }

    /** Drops every result; the source image is shown again. */
    fun revert() {
        // Only the stored paths are dropped. The result files already written stay on disk.
        undoStack.clear()
        redoStack.clear()
        // A selectedSky of -1 and a null currentImage mean that no sky is applied. savedImage is
        // kept.
        uiState.update { it.copy(it.sourceImage, null, it.skies, -1, null, it.horizon, it.threshold, it.savedImage, null, it.sessionId, false, false) }
    }

    /** Writes the image on screen to the pictures folder. */
    fun save() {
        // When the state has no display image there is nothing to copy, and no event is logged.
        val path = uiState.value.displayImage ?: return
        viewModelScope.launch {
            val saved = withContext(Dispatchers.IO) {
                val dir = ServiceImageFiles.savedDir(getApplication())
                // The folder is created before the copy, because copyTo needs the parent directory
                // to exist.
                dir.mkdirs()
                // The file name takes the current time in milliseconds. With overwrite set, a name
                // that clashes within the same millisecond replaces the older file instead of
                // throwing.
                File(path).copyTo(File(dir, "sky_${System.currentTimeMillis()}.png"), overwrite = true).absolutePath
            }
            // The session id is added so that the save event can be matched to this screen's
            // session.
            val bundle = Bundle().apply { putString("session_id", uiState.value.sessionId) }
            EventLogger.instance().tracker.logEvent(null, "SKY_EDITOR_SAVE_SUCCESS", bundle, false)
            uiState.update { it.copy(it.sourceImage, it.skyName, it.skies, it.selectedSky, it.currentImage, it.horizon, it.threshold, saved, null, it.sessionId, false, true) }
        }
    }
}
