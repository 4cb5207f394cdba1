/*
 * Backs the photo editor screen. Tool and image changes go through setState or setCropState into
 * EditorHistory, and each resulting state is published on undoFlow (redone states on redoFlow) for
 * the screen to redraw; undo, redo and revert walk or reset that history. previousTool keeps the
 * last tool other than crop, so leaving crop through setTool(null) or applyTool returns to it. The
 * sticker catalogue loads once at construction and lands in stickers, and saveBitmap runs
 * SaveBitmapContinuation on Dispatchers.IO.
 */
package ixvelio.apq.removf.screen.photoeditor

import android.app.Application
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.coroutines.ContinuationResult
import editor.EditAction
import ixvelio.apq.removf.network.StickerRepository
import ixvelio.apq.removf.network.model.EditorSticker
import ixvelio.apq.removf.screen.photoeditor.navigation.EditorTool
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import photoeditor.state.EditorScreenState
import photoeditor.state.EditorStickerList
import photoeditor.state.EditorUiModel
import photoeditor.state.LoadEditorStickersContinuation
import photoeditor.state.LoadStickersResultLambda
import photoeditor.state.SaveBitmapContinuation

/**
 * State of the photo editor: the history of states (tool, image, pending edit), which of them were
 * saved, the loaded source bitmap, the sticker catalogue and the result of saving.
 */
class EditorViewModel(application: Application) : AndroidViewModel(application) {

    @JvmField
    val context: Context = application

    @JvmField
    val bitmapHandler = EditorBitmapHandler(context)

    @JvmField
    val stickerRepository = StickerRepository(context)

    @JvmField
    val history = EditorHistory()

    /**
     * The same object as history under a second name, so a change made through either is seen
     * through both.
     */
    @JvmField
    val stateStore = history

    /** States recorded as saved: the first state, and the current one after each save. */
    @JvmField
    val savedStates: MutableList<EditorState> = ArrayList()

    /**
     * Another name for savedStates; both refer to one list.
     */
    @JvmField
    val undoStack = savedStates

    @JvmField
    val uiState = MutableStateFlow(EditorScreenState(null, false))

    /** Each state change: set, undone or applied (needUpdateUI when the image or tool changed). */
    val undoFlow = MutableStateFlow<EditorUiModel?>(null)

    /** Each redone state. */
    val redoFlow = MutableStateFlow<EditorUiModel?>(null)

    val stickers = MutableStateFlow<List<EditorSticker>>(emptyList())

    /**
     * Must be set before getUri runs on an empty history, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var originImageUri: Uri

    var sourceBitmap: Bitmap? = null

    var tool: EditorTool = EditorTool.FILTER
        private set

    /**
     * Starts at FILTER, so leaving crop with no earlier tool goes to the filter tool.
     */
    private var previousTool: EditorTool = EditorTool.FILTER

    init {
        viewModelScope.launch {
            // runCatching swallows any failure of the load, which leaves stickers as the empty
            // list.
            runCatching {
                suspendCoroutineUninterceptedOrReturn<Any?> { loadEditorStickers(this@EditorViewModel, it) }
            }
        }
    }

    fun getUri(): Uri = history.current()?.uri ?: originImageUri

    fun getAction(): EditAction? = history.current()?.action

    fun setState(newState: EditorState, saveHistory: Boolean) {
        if (saveHistory) history.push(newState) else history.replace(newState)
        // A CROP state leaves previousTool at the last non-crop tool, which setTool(null) and
        // applyTool go back to.
        if (newState.tool != EditorTool.CROP) previousTool = newState.tool
        tool = newState.tool
        undoFlow.value = EditorUiModel(newState, saveHistory)
    }

    fun setCropState(newState: EditorState, saveHistory: Boolean) {
        // The tool in use is recorded before the switch. When already in crop, previousTool stays
        // as it is, so repeated crop states keep the tool from before crop.
        if (tool != EditorTool.CROP) previousTool = tool
        if (saveHistory) history.push(newState) else history.replace(newState)
        tool = newState.tool
        undoFlow.value = EditorUiModel(newState, saveHistory)
    }

    /** Switches to the given tool on the current image; null goes back to the tool before crop. */
    fun setTool(newTool: EditorTool?) {
        val target = newTool ?: previousTool
        // This always pushes a new entry on the current image, so each tool switch can be undone.
        setState(EditorState(target, getUri()), true)
    }

    /** Tools to go back to once the crop shown is applied; the screen captures the crop on the way. */
    val applyFlow = MutableSharedFlow<EditorTool>(extraBufferCapacity = 1)

    /** Applies the crop tool: back to the tool before crop, on the cropped image. */
    fun applyTool() {
        // tryEmit never suspends. While a collector is busy, the one-slot buffer takes the tool;
        // if that slot is already full, tryEmit returns false and the tool is dropped; with no
        // collector at all, the value is not kept.
        applyFlow.tryEmit(previousTool)
    }

    fun canRestore(states: List<EditorState>): Boolean = states.isNotEmpty()

    fun undo() {
        // Returns early when only one state remains, so the first state stays current.
        val state = history.undo() ?: return
        tool = state.tool
        undoFlow.value = EditorUiModel(state, true)
    }

    fun redo() {
        val state = history.redo() ?: return
        tool = state.tool
        redoFlow.value = EditorUiModel(state, true)
    }

    /** Goes back to the opened image (the first saved state), dropping every edit. */
    fun revert() {
        // Nothing happens until a state has been recorded in savedStates.
        val first = savedStates.firstOrNull() ?: return
        history.undoStates.clear()
        history.redoStates.clear()
        // After the clears, the first saved state is the only entry, so undo cannot step past it.
        history.push(first)
        tool = first.tool
        undoFlow.value = EditorUiModel(first, true)
    }

    /** Writes the bitmap to the gallery through SaveBitmapContinuation. */
    fun saveBitmap(bitmap: Bitmap, appName: String) {
        @Suppress("UNCHECKED_CAST")
        val block = SaveBitmapContinuation(this, bitmap, appName, null) as suspend CoroutineScope.() -> Unit
        // The IO dispatcher keeps the write off the main thread.
        viewModelScope.launch(Dispatchers.IO, block = block)
    }

    companion object {
        /** Runs through LoadEditorStickersContinuation: fetches the catalogue off the main thread. */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun loadEditorStickers(owner: EditorViewModel, continuation: Continuation<*>): Any? {
            // A LoadEditorStickersContinuation whose label has the sign bit set is this call's own
            // frame being resumed; clearing the bit restores its saved label. Any other
            // continuation is wrapped in a new frame.
            val frame = if (continuation is LoadEditorStickersContinuation && (continuation.label and Int.MIN_VALUE) != 0) {
                continuation.label -= Int.MIN_VALUE
                continuation
            } else {
                LoadEditorStickersContinuation(owner, continuation as Continuation<Any?>)
            }
            val result: Any?
            when (frame.label) {
                // First entry: the label is moved to 1 before the fetch starts, so a resume lands
                // in the branch below.
                0 -> {
                    ContinuationResult.throwOnFailure(frame.result)
                    frame.viewModel = owner
                    frame.label = 1
                    val fetch = LoadStickersResultLambda(owner, null) as suspend () -> Any?
                    val block: suspend () -> Any? = { withContext(Dispatchers.IO) { fetch() } }
                    // Runs the block with frame as its completion. It returns the list when it
                    // finishes at once, or COROUTINE_SUSPENDED, which is passed up so the caller
                    // suspends.
                    result = block.startCoroutineUninterceptedOrReturn(frame)
                    if (result === COROUTINE_SUSPENDED) return result
                }
                // Resumed call: a failed result is rethrown, otherwise the fetched value is taken.
                1 -> {
                    ContinuationResult.throwOnFailure(frame.result)
                    result = frame.result
                }
                else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            val list = result as EditorStickerList
            // The list is copied into a new ArrayList before it is published.
            frame.viewModel.stickers.value = ArrayList(list)
            return Unit
        }
    }
}
