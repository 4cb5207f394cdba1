/*
 * Drives the remove-objects screen through flows the screen observes, while EditHistory holds
 * every result. loadImage decodes the image and asks RemoveObjectServer for its objects.
 * removeObjects sends the image with a mask, and updateEraseResponse then detects the objects left
 * and pushes the result. undo, redo and revert move through the history. Every result reaches the
 * flows only through show, and imageId changes with each new current image while originalImageId
 * stays with the first. currentJob holds the latest launched job, and only removeObjects cancels
 * the one before it.
 */
package editor.removeobject.listeners

import aiserver.RemoveObjectServer
import android.app.Application
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Environment
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import billing.PlayBilling
import ixvelio.apq.removf.screen.editor.DetectedObject
import ixvelio.apq.removf.screen.editor.DetectedObjectsState
import ixvelio.apq.removf.screen.editor.RefreshState
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import screenstate.ScreenState
import java.io.File
import java.io.FileOutputStream
import java.util.UUID
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * State of the remove-objects screen: the image, the objects the AI server found in it, the
 * removal and save jobs and the history of results.
 */
class RemoveObjectViewModel(application: Application) : AndroidViewModel(application) {
    val screenState = MutableStateFlow<ScreenState>(ScreenState.Idle)
    val detectedObjects = MutableStateFlow(DetectedObjectsState())
    val imageBitmap = MutableStateFlow<Bitmap?>(null)
    val objectIds = MutableStateFlow<List<String>>(emptyList())
    val buttonEnabled = MutableStateFlow(false)
    /**
     * After a removal, requiresPremium is set to whether no purchase exists; a new selection
     * clears it, and revert sets the default back.
     */
    val refreshState = MutableStateFlow(RefreshState())

    @JvmField val history = EditHistory()
    @JvmField var isFirstSave = true

    var sessionId: String = ""
        private set
    /**
     * A fresh random id for each new current result; undoing back to the start and revert both
     * give back originalImageId.
     */
    var imageId: String = ""
        private set
    var originalImageId: String = ""
        private set
    var tier: ObjectTier = ObjectTier.NORMAL
        private set
    /** The mask of the removal under way; kept with its result for the magic fill. */
    private var pendingMask: Bitmap? = null
    var resultImage: Uri? = null
        private set
    /**
     * loadImage, removeObjects and saveImage all overwrite this, but only removeObjects cancels
     * the previous job first.
     */
    private var currentJob: Job? = null

    /** Ids of the objects still in the image. */
    val ids: List<String> get() = objectIds.value

    /** Opens the image once per view model and asks the AI server for its objects. */
    fun loadImage(uri: Uri, sessionId: String) {
        // Any later call is ignored, whatever uri or sessionId it brings, because the session is
        // taken before the job runs, even if the load then fails.
        if (this.sessionId.isNotEmpty()) return
        this.sessionId = sessionId
        currentJob = viewModelScope.launch {
            screenState.value = ScreenState.Loading
            val entry = try {
                // Decoding and detection both run on IO; a stream that decodes to null is turned
                // into an exception, so it ends as Failed.
                withContext(Dispatchers.IO) {
                    val bitmap = getApplication<Application>().contentResolver.openInputStream(uri).use {
                        BitmapFactory.decodeStream(it)
                    } ?: throw IllegalArgumentException("Not an image: $uri")
                    EditHistory.Entry(bitmap, detect(bitmap), emptyList())
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                screenState.value = ScreenState.Failed
                return@launch
            }
            originalImageId = UUID.randomUUID().toString()
            imageId = originalImageId
            history.reset(entry)
            show(entry)
            screenState.value = ScreenState.Loaded
        }
    }

    /** Erases what the mask covers (the selected objects and strokes) through the AI server, at the tier set. */
    fun removeObjects(ids: List<String>, types: List<String>, mask: Bitmap) {
        val image = imageBitmap.value ?: return
        // A removal already under way is cancelled, so only the latest request's result is taken.
        currentJob?.cancel()
        // Stored rather than passed on; updateEraseResponse reads it back to keep with the result
        // entry.
        pendingMask = mask
        currentJob = viewModelScope.launch {
            screenState.value = ScreenState.Loading
            val result = try {
                // Runs on Default and sends the tier's name, such as "NORMAL" or "HIGH"; any
                // exception other than cancellation becomes null.
                withContext(Dispatchers.Default) { RemoveObjectServer.remove(image, mask, tier.name) }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                null
            }
            if (result == null) {
                // On failure the current result is shown again, so the screen comes back to the
                // last good image.
                show(history.current)
                screenState.value = ScreenState.RemoveFailed
            } else {
                applyEraseResponse(result, ids)
            }
        }
    }

    /**
     * Hands the result and its ids to updateEraseResponse along with this coroutine's
     * continuation, so that function can suspend and later resume this job.
     */
    private suspend fun applyEraseResponse(result: Bitmap, removedIds: List<String>): Any? =
        suspendCoroutineUninterceptedOrReturn { continuation ->
            updateEraseResponse(this, result, removedIds, continuation)
        }

    /** Writes the current image to the app's pictures folder (BEST at full quality); the file is the result image. */
    fun saveImage(tier: ObjectTier) {
        val image = imageBitmap.value ?: return
        this.tier = tier
        currentJob = viewModelScope.launch {
            try {
                val file = withContext(Dispatchers.IO) {
                    val app = getApplication<Application>()
                    val dir = app.getExternalFilesDir(Environment.DIRECTORY_PICTURES) ?: app.filesDir
                    dir.mkdirs()
                    // The name carries the time in milliseconds, so saves made at different times
                    // do not overwrite each other; JPEG quality is 100 at BEST and 95 otherwise.
                    File(dir, "remove_object_${System.currentTimeMillis()}.jpg").also { file ->
                        FileOutputStream(file).use { image.compress(Bitmap.CompressFormat.JPEG, if (tier == ObjectTier.BEST) 100 else 95, it) }
                    }
                }
                resultImage = Uri.fromFile(file)
                screenState.value = ScreenState.Saved
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                screenState.value = ScreenState.RemoveFailed
            }
        }
    }

    /** What the saved screen is told besides the image: the tier it was saved at. */
    fun resultInfo(): String = tier.name

    /** Cancels the job under way, back to the current result; also closes the message shown. */
    fun cancelCurrentJob() {
        val job = currentJob
        currentJob = null
        if (job != null && job.isActive) {
            job.cancel()
            // Only a job still running is cancelled and redrawn; the history is untouched, so the
            // last result comes back.
            show(history.current)
        }
        // Set on every call, even with no job: Failed if no image has ever loaded, otherwise
        // Updated.
        screenState.value = if (history.current == null) ScreenState.Failed else ScreenState.Updated
    }

    /** The magic fill: at [tier] HIGH the last removal is made again in place of its result. */
    fun setTier(tier: ObjectTier) {
        this.tier = tier
        val last = history.current ?: return
        // The original image from loadImage has no mask, so nothing is redone on it and only the
        // tier changes.
        val mask = last.mask ?: return
        // Example: with undo [A] and current B made with mask M, choosing HIGH makes A current
        // with B on redo, then reruns the removal on A with M at HIGH; its push clears B from
        // redo.
        if (tier == ObjectTier.HIGH && history.undo() != null) {
            // show has to come first: removeObjects takes imageBitmap.value as its input, so
            // without it the removal would run on B again.
            show(history.current)
            removeObjects(last.removedIds, emptyList(), mask)
        }
    }

    fun undo() {
        val entry = history.undo() ?: return
        // Example: after two removals, one undo still leaves A on the undo stack, so a new id is
        // drawn; a second undo empties the stack and the id returns to originalImageId.
        imageId = if (history.hasChanges()) UUID.randomUUID().toString() else originalImageId
        show(entry)
        screenState.value = ScreenState.Updated
    }

    /** A new selection: the last result is no longer the one a refresh would redo. */
    fun onMaskSelectionChanged() {
        refreshState.value = RefreshState(requiresPremium = false)
    }

    suspend fun redo() {
        val entry = history.redo() ?: return
        imageId = UUID.randomUUID().toString()
        show(entry)
        screenState.value = ScreenState.Updated
    }

    suspend fun revert() {
        val entry = history.revert() ?: return
        imageId = originalImageId
        show(entry)
        refreshState.value = RefreshState()
        screenState.value = ScreenState.Updated
    }

    private fun show(entry: EditHistory.Entry?) {
        entry ?: return
        imageBitmap.value = entry.bitmap
        objectIds.value = entry.objects.map { it.requiredMaskId }
        detectedObjects.value = DetectedObjectsState(entry.objects, true, emptyList(), detectedObjects.value.revision + 1)
        // A new image starts with nothing selected.
        buttonEnabled.value = false
    }

    companion object {
        private fun detect(bitmap: Bitmap): List<DetectedObject> =
            RemoveObjectServer.detect(bitmap).map { DetectedObject(it.id, it.type, it.box, it.mask) }

        /**
         * Takes the AI server's result: the objects left in it are found (off the main thread),
         * then it becomes the current image. Runs as a state machine through
         * [UpdateEraseResponseState], which re-enters with null arguments.
         */
        @JvmStatic
        fun updateEraseResponse(
            viewModel: RemoveObjectViewModel,
            result: Bitmap?,
            removedIds: List<String>?,
            continuation: Continuation<*>,
        ): Any? {
            // A continuation of this state type with the top bit of its label set marks a
            // resumption: the bit is cleared (Int.MIN_VALUE + 1 becomes 1) and the saved state is
            // reused. Any other continuation gets a fresh state wrapping the caller's.
            val state = if (continuation is UpdateEraseResponseState && continuation.label and Int.MIN_VALUE != 0) {
                continuation.label -= Int.MIN_VALUE
                continuation
            } else {
                @Suppress("UNCHECKED_CAST")
                UpdateEraseResponseState(viewModel, continuation as Continuation<Any?>)
            }
            // Label 0 is the first run; label 1 is the resumption after detection, with the entry
            // already in state.result.
            when (state.label) {
                0 -> {
                    val bitmap = result ?: return Unit
                    val ids = removedIds.orEmpty()
                    state.model = viewModel
                    // Label is set to 1 before the step starts, so if the step suspends, the
                    // resumption skips straight to the code after the when.
                    state.label = 1
                    // Builds the entry on Default, detecting the objects left and keeping the
                    // removed ids together with pendingMask as it reads at that moment.
                    val step: suspend () -> EditHistory.Entry = {
                        withContext(Dispatchers.Default) { EditHistory.Entry(bitmap, detect(bitmap), ids, viewModel.pendingMask) }
                    }
                    val entry = step.startCoroutineUninterceptedOrReturn(state)
                    // If the step suspends, the caller's coroutine waits here, and the entry
                    // arrives when the state resumes this function.
                    if (entry === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    state.result = entry
                }
                1 -> {}
                else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            val model = state.model
            // Anything but an entry in result ends the job as cancelled, leaving history and flows
            // untouched.
            val entry = state.result as? EditHistory.Entry
                ?: throw CancellationException("The erase result was not taken")
            model.history.push(entry)
            model.imageId = UUID.randomUUID().toString()
            model.show(entry)
            model.refreshState.value = RefreshState(requiresPremium = !PlayBilling.isPurchased())
            model.screenState.value = ScreenState.ObjectRemoved
            return Unit
        }
    }
}
