/*
 * Connects the photo editor's flows and widgets to EditorActivity. Filter thumbnails and filter
 * states go straight to the filter menu, while undo and redo models go through
 * EditorStateRenderer, which rebuilds the screen from one editor state. The slider listeners split
 * a filter change in two: every user move updates the value and the preview, and only the release
 * records an EditAction.Filter, so one drag makes one history step. EditorStateRenderer keeps
 * activity.editorState as the last state shown and compares each new state against it.
 */
package editor

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.view.MotionEvent
import android.view.View
import androidx.core.view.isVisible
import com.google.android.material.slider.Slider
import ixvelio.apq.removf.screen.photoeditor.EditorActivity
import ixvelio.apq.removf.screen.photoeditor.filter.FilterMenuView
import ixvelio.apq.removf.screen.photoeditor.navigation.EditorTool
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext
import photoeditor.state.EditorUiModel

/** Thumbnail uris of the filters go to the filter menu. */
class FilterObserver(private val activity: EditorActivity) : FlowCollector<Map<String, Uri>> {
    override suspend fun emit(value: Map<String, Uri>) {
        activity.getToolMenu().menuFilter.setFilterUris(value)
    }
}

/** A restored filter state selects its tab and filter in the menu. */
class FilterStateObserver(private val activity: EditorActivity) : FlowCollector<FilterMenuView.FilterState?> {
    override suspend fun emit(value: FilterMenuView.FilterState?) {
        activity.getToolMenu().menuFilter.applyFilterState(value)
    }
}

/** A state that was set or undone is shown. */
class UndoObserver(private val activity: EditorActivity) : FlowCollector<EditorUiModel?> {
    override suspend fun emit(value: EditorUiModel?) {
        // Rendering runs first and suspends while the image decodes; the flow is cleared only
        // afterwards, and compareAndSet leaves in place any model that arrived in the meantime.
        EditorStateRenderer.render(activity, value)
        // Shown once: cleared, so a restart does not replay it and an equal model later is shown again.
        activity.getEditorViewModel().undoFlow.compareAndSet(value, null)
    }
}

/** A redone state is shown. */
class RedoObserver(private val activity: EditorActivity) : FlowCollector<EditorUiModel?> {
    override suspend fun emit(value: EditorUiModel?) {
        EditorStateRenderer.render(activity, value)
        // Shown once, as in UndoObserver.
        activity.getEditorViewModel().redoFlow.compareAndSet(value, null)
    }
}

/** Moving the filter slider changes the picked filter's value and its preview. */
class SliderStartListener(private val activity: EditorActivity) : Slider.OnChangeListener {
    override fun onValueChange(slider: Slider, value: Float, fromUser: Boolean) {
        // Changes made in code, such as a restored state moving the thumb, are skipped, so they
        // neither alter the item nor render the preview again.
        if (!fromUser) return
        val item = activity.getToolMenu().menuFilter.filter ?: return
        item.updateValue(value)
        activity.setFilterAfterGeneratingThumbnail(item.filter)
    }
}

/** Letting go of the filter slider records the filter with its value. */
class SliderStopListener(private val activity: EditorActivity) : Slider.OnSliderTouchListener {
    override fun onStartTrackingTouch(slider: Slider) {}

    override fun onStopTrackingTouch(slider: Slider) {
        val state = activity.getToolMenu().menuFilter.filterState ?: return
        // One action per drag: a slide that calls updateValue many times still records a single
        // Filter action, carrying whatever value the last move left.
        activity.applyEditAction(EditAction.Filter(state))
    }
}

/** Holding the preview button shows the original image. */
class TouchListener(private val activity: EditorActivity) : View.OnTouchListener {
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> activity.setOriginalImageVisible(true)
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> activity.setOriginalImageVisible(false)
        }
        // Returning true for every event, ACTION_DOWN included, is what makes the view receive the
        // later UP or CANCEL; returning false on DOWN would leave the original showing.
        return true
    }
}

/**
 * Shows an editor state: its tool's menu and bars, its image (when it changed) and its edit, then
 * keeps it as the screen's editorState. A new image starts from a clean editor, except on the way
 * into or out of crop, which keeps the edits pending on the image.
 */
object EditorStateRenderer {
    suspend fun render(activity: EditorActivity, model: EditorUiModel?) {
        // A null model, such as a cleared undo or redo flow, shows nothing and leaves editorState
        // as it was.
        if (model == null) return
        val state = model.editorState
        // Read before anything changes; editorState is replaced only at the end, so this is the
        // state shown before this call.
        val previous = activity.editorState
        val viewModel = activity.getEditorViewModel()
        val binding = activity.binding
        val menu = activity.getToolMenu()
        menu.setTool(state.tool)
        binding.mainBottomNavigation.setTool(state.tool)
        binding.cropNavigation.isVisible = state.tool == EditorTool.CROP
        binding.mainBottomNavigation.isVisible = state.tool != EditorTool.CROP
        if (model.needUpdateUI) {
            activity.setSliderVisible(false)
            // Example: going from FILTER to ADJUST resets the editor, but going from CROP to
            // FILTER or from FILTER to CROP does not.
            if (state.tool != EditorTool.CROP && previous?.tool != EditorTool.CROP) activity.resetEditor()
            val bitmap = withContext(Dispatchers.IO) { decode(activity, state.uri) }
            // A uri that cannot be opened or decoded gives null; the old image, source bitmap and
            // thumbnails then all stay as they were.
            if (bitmap != null) {
                viewModel.sourceBitmap = bitmap
                activity.getView().setImage(bitmap)
                activity.filterViewModel.generateThumbnails(bitmap, menu.menuFilter.allFilters)
            }
        }
        activity.getView().setCropMode(state.tool == EditorTool.CROP)
        // The stored edit is replayed onto the views. With no edit, a new image opened on the
        // filter tool clears the menu's pick; otherwise nothing is reset here.
        when (val action = state.action) {
            is EditAction.Filter -> {
                menu.menuFilter.applyFilterState(action.filterState)
                menu.menuFilter.filter?.let { activity.applyFilterItem(it) }
            }
            is EditAction.Adjust -> menu.menuAdjust.setAdjustState(action.state)
            is EditAction.Graphic -> activity.getView().graphicView.restore(action.graphic)
            else -> if (state.tool == EditorTool.FILTER && model.needUpdateUI) menu.menuFilter.applyFilterState(null)
        }
        activity.updateUndoRedoState()
        activity.editorState = state
    }

    /**
     * Any exception while opening or decoding gives null, as does a stream the resolver cannot
     * open; use closes the stream either way.
     */
    private fun decode(activity: EditorActivity, uri: Uri): Bitmap? = try {
        activity.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) }
    } catch (e: Exception) {
        null
    }
}
