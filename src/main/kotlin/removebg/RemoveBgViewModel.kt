/*
 * Drives the remove-background editor. openImage turns a Uri into a readable file path,
 * removeBackground sends the decoded image to the service and saves the returned mask as a PNG in
 * the remove_bg folder, and loadImage decodes both files into the bitmaps the editor observes
 * through state. Outcomes reach the fragment through removeBgResult: code 0 is success, any other
 * code is the service's failure, and null means a write failed. Both save paths go through
 * writeResult and differ only in the target file and the flow they publish to.
 */
package removebg

import aiservice.RemoveBackgroundService
import android.app.Application
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Rect
import android.net.Uri
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import ixvelio.apq.removf.screen.removebg.customview.BrushImageView
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import logging.AppLog

/**
 * Removes the background of the opened image (AI image service), loads image and mask for the
 * editor, and saves the edited result.
 */
class RemoveBgViewModel(application: Application) : AndroidViewModel(application) {
    @JvmField
    val state = MutableStateFlow(RemoveBgState())
    /**
     * Returns the same flow object as state, under another name; it is not a copy.
     */
    val uiState: MutableStateFlow<RemoveBgState> get() = state
    /**
     * Set only by saveBitmap, once the saved PNG exists.
     */
    val imageUri = MutableStateFlow<Uri?>(null)
    /**
     * Set only by editBitmap, once the edited image has been written to the photo editor's path.
     */
    val resultUri = MutableStateFlow<Uri?>(null)
    /**
     * With no replay and a buffer of one, one outcome can wait for a slow collector without
     * suspending the emitter. An outcome emitted while nothing collects is lost.
     */
    val removeBgResult = MutableSharedFlow<RemoveBgResult?>(extraBufferCapacity = 1)

    /**
     * Recomputed on every access, so mkdirs runs each time and recreates the folder if it was
     * deleted. Its return value is ignored.
     */
    private val workDir: File
        get() = File(getApplication<Application>().filesDir, "remove_bg").apply { mkdirs() }

    /** Copies a non-file image into the work dir, then removes its background. */
    fun openImage(uri: Uri, onPath: (String) -> Unit) {
        // Runs the whole open-then-remove sequence on the IO dispatcher, in viewModelScope, so
        // clearing the view model cancels it.
        viewModelScope.launch(Dispatchers.IO) {
            val path = runCatching {
                if (uri.scheme == null || uri.scheme == "file") {
                    uri.path!!
                } else {
                    // Any other scheme, such as content, is copied into a timestamped file so
                    // later steps can reopen it by path.
                    val file = File(workDir, "source_${System.currentTimeMillis()}")
                    // openInputStream can return null. The !! turns that into an exception, which
                    // the getOrElse below catches.
                    getApplication<Application>().contentResolver.openInputStream(uri)!!.use { input ->
                        file.outputStream().use { input.copyTo(it) }
                    }
                    file.path
                }
            }.getOrElse {
                // Any failure while reading the Uri reports CODE_NO_IMAGE and ends the coroutine,
                // so the service is never called.
                AppLog.error(it)
                removeBgResult.emit(RemoveBgResult(RemoveBackgroundService.CODE_NO_IMAGE))
                return@launch
            }
            // onPath runs on the main thread in a child coroutine, so the caller gets the path
            // while background removal goes on in IO without waiting for it.
            launch(Dispatchers.Main) { onPath(path) }
            removeBackground(path)
        }
    }

    private suspend fun removeBackground(path: String) {
        // decode yields null for an unreadable file, and that null is passed to the service
        // unchanged.
        val response = RemoveBackgroundService.removeBackground(decode(path))
        // A non-zero code is forwarded as it is and leaves state untouched.
        if (response.code != 0) {
            removeBgResult.emit(RemoveBgResult(response.code))
            return
        }
        // Each run writes its mask to a newly timestamped name at full PNG quality.
        val maskFile = File(workDir, "mask_${System.currentTimeMillis()}.png")
        FileOutputStream(maskFile).use { response.mask.compress(Bitmap.CompressFormat.PNG, 100, it) }
        // The source and mask paths are stored before success is emitted, so a collector that
        // reacts to code 0 already finds them in state.
        state.update { it.copy(sourceImage = path, maskImage = maskFile.path) }
        removeBgResult.emit(RemoveBgResult(0))
        // Loads the full image (no crop) and keeps the user's current brush mode.
        loadImage(path, maskFile.path, null, false)
    }

    /**
     * Loads image and mask for the editor, cut to cropRect (image coordinates) when given;
     * resetBrush also puts the brush back to erasing.
     */
    fun loadImage(sourceImage: String, maskImage: String, cropRect: Rect?, resetBrush: Boolean) {
        viewModelScope.launch(Dispatchers.IO) {
            // If either file fails to decode, the load stops silently and state keeps its earlier
            // bitmaps.
            var image = decode(sourceImage) ?: return@launch
            var mask = decode(maskImage) ?: return@launch
            // Scales the mask to the image size so the pixels line up. For example, a 512x512 mask
            // on a 1024x768 image becomes 1024x768, with filtering.
            if (mask.width != image.width || mask.height != image.height) {
                mask = Bitmap.createScaledBitmap(mask, image.width, image.height, true)
            }
            // The same rect cuts both bitmaps, so they stay aligned. An empty rect is treated as
            // no crop. createBitmap requires the rect to lie inside the image.
            if (cropRect != null && !cropRect.isEmpty) {
                image = Bitmap.createBitmap(image, cropRect.left, cropRect.top, cropRect.width(), cropRect.height())
                mask = Bitmap.createBitmap(mask, cropRect.left, cropRect.top, cropRect.width(), cropRect.height())
            }
            // update retries against the current value, so a brush mode set at the same moment by
            // setBrushMode is kept when resetBrush is false.
            state.update {
                it.copy(
                    initialBitmap = image,
                    maskBitmap = mask,
                    brushMode = if (resetBrush) BrushImageView.MODE_ERASE else it.brushMode,
                )
            }
        }
    }

    /**
     * Any failure to open or read yields null, and BitmapFactory also returns null for data it
     * can't decode.
     */
    private fun decode(path: String): Bitmap? =
        runCatching { File(path).inputStream().use { BitmapFactory.decodeStream(it) } }.getOrNull()

    fun setBrushMode(mode: Int) {
        state.update { it.copy(brushMode = mode) }
    }

    /**
     * Writes the edited image as PNG; the result is then counted and shown (shouldSave, imageUri),
     * a failure emits null.
     */
    fun saveBitmap(bitmap: Bitmap) =
        writeResult(bitmap, { File(workDir, "removebg_${System.currentTimeMillis()}.png") }) { file ->
            state.update { it.copy(shouldSave = true, resultImage = file.path) }
            // imageUri is set after state, so an observer of imageUri already finds resultImage
            // stored.
            imageUri.value = Uri.fromFile(file)
        }

    /** Writes the edited image to path (the photo editor's processing image) and hands it on (resultUri). */
    fun editBitmap(bitmap: Bitmap, path: String) = writeResult(bitmap, { File(path) }) { resultUri.value = Uri.fromFile(it) }

    /** Writes bitmap as PNG to the target file off the main thread, then hands the file on; a failure emits null. */
    private fun writeResult(bitmap: Bitmap, target: () -> File, onWritten: (File) -> Unit) {
        // Writing runs on IO, and onWritten runs on that same IO coroutine, so the callbacks here
        // only set flows.
        viewModelScope.launch(Dispatchers.IO) {
            runCatching {
                // target() is called inside runCatching, so a bad target counts as a failed write.
                // A file with no parent directory also fails at parentFile!!.
                target().also { file ->
                    file.parentFile!!.mkdirs()
                    FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
                }
            }.onSuccess(onWritten).onFailure {
                AppLog.error(it)
                // Emits null on removeBgResult to mark a failed write, which keeps it apart from
                // the service's integer codes.
                removeBgResult.emit(null)
            }
        }
    }
}
