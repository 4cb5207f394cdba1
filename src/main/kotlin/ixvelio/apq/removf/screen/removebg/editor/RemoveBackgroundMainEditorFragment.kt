/*
 * Coordinates the remove-background editor across three view models. RemoveBgViewModel is scoped
 * to the fragment and holds the source image and editor state. RemoveBgResultViewModel is scoped
 * to the activity and holds the result path shared with other screens. EditBackgroundViewModel
 * keeps the chosen background and its undo history. onViewCreated binds the views, wires the
 * buttons, starts four collectors in the view lifecycle scope, and opens the host's image only
 * when none is loaded yet. Undo takes back brush strokes before background choices.
 */
package ixvelio.apq.removf.screen.removebg.editor

import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.clicks.DispatchClickListener
import app.clicks.NavigationClickListener
import app.clicks.RouterClickListener
import app.clicks.ScreenClickListener
import app.clicks.ScreenSecondaryClickListener
import databinding.FragmentRemoveBgBinding
import ixvelio.apq.removf.R
import ixvelio.apq.removf.screen.photoeditor.EditorBitmapHandler
import ixvelio.apq.removf.screen.removebg.RemoveBackgroundActivity
import ixvelio.apq.removf.screen.removebg.editbackground.BackgroundSelectionController
import java.io.File
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import removebackground.EditBackgroundViewModel
import removebackground.EditHistory
import removebg.ImageUriCollector
import removebg.MainEditorUiCollector
import removebg.RemoveBgResultCollector
import removebg.RemoveBgResultViewModel
import removebg.RemoveBgViewModel
import removebg.ResultUriCollector
import removebg.SavingAdsCoroutine

/**
 * The remove-background editor: opens the host's image, has its background removed, shows the
 * cut-out with its mask for brushing, cropping and a new background, and saves the result or
 * hands it to the photo editor (Edit).
 */
class RemoveBackgroundMainEditorFragment : Fragment(R.layout.fragment_remove_bg) {

    lateinit var binding: FragmentRemoveBgBinding

    val viewModel: RemoveBgViewModel by lazy { ViewModelProvider(this)[RemoveBgViewModel::class.java] }

    /**
     * Scoped to the activity, so it outlives this fragment and is shared with other fragments in
     * the same host.
     */
    private val resultViewModel: RemoveBgResultViewModel by lazy {
        ViewModelProvider(requireActivity())[RemoveBgResultViewModel::class.java]
    }

    val editBackgroundViewModel: EditBackgroundViewModel by lazy {
        ViewModelProvider(this)[EditBackgroundViewModel::class.java]
    }

    private val backgroundController = BackgroundSelectionController()

    fun viewModel(): RemoveBgViewModel = viewModel

    fun resultViewModel(): RemoveBgResultViewModel = resultViewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentRemoveBgBinding.bind(view)

        binding.backgroundList.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        binding.backgroundList.adapter = backgroundController.adapter
        // A tapped color updates the view model first and then the editor's fill, so the stored
        // choice and the drawn background match.
        backgroundController.setListener { color ->
            editBackgroundViewModel.selectBackground(color)
            binding.editorView.setBackgroundFill(color)
        }
        backgroundController.setColors(BACKGROUND_COLORS)
        // The stored background is reapplied to the list and the editor because the view model
        // outlives a recreated view.
        backgroundController.setSelectedColor(editBackgroundViewModel.backgroundColor)
        binding.editorView.setBackgroundFill(editBackgroundViewModel.backgroundColor)
        binding.btnUndo.setOnClickListener { undo() }
        binding.btnRedo.setOnClickListener(DispatchClickListener(this, 8))
        binding.btnReset.setOnClickListener(ScreenClickListener(this, 8))
        binding.btnCrop.setOnClickListener(ScreenSecondaryClickListener(this, 7))
        binding.btnEdit.setOnClickListener {
            // The target path is read before the save, which runs asynchronously. A null bitmap
            // from saveImage is ignored.
            val path = EditorBitmapHandler(requireContext()).processingBitmapFilePath
            binding.editorView.saveImage { bitmap -> bitmap?.let { viewModel.editBitmap(it, path) } }
        }
        binding.saveButton.setOnClickListener(NavigationClickListener(this, 6))
        binding.btnAction.setOnClickListener(RouterClickListener(this, 4))

        // The collectors run in the view lifecycle scope, so they stop with the view and are
        // launched again on the next onViewCreated.
        val scope = viewLifecycleOwner.lifecycleScope
        scope.launch { MainEditorUiCollector(this@RemoveBackgroundMainEditorFragment).run() }
        scope.launch { RemoveBgResultCollector(scope, this@RemoveBackgroundMainEditorFragment).run() }
        scope.launch { ImageUriCollector(this@RemoveBackgroundMainEditorFragment).run() }
        scope.launch { ResultUriCollector(this@RemoveBackgroundMainEditorFragment).run() }

        // A source image that is already loaded means the view was recreated while the view model
        // was kept, so the image is not opened and processed a second time.
        if (viewModel.state.value.sourceImage == null) {
            // The callback stores the produced path in the shared result state through update,
            // which copies the state with only the path changed.
            imageUri()?.let { uri ->
                viewModel.openImage(uri) { path -> resultViewModel.resultState.update { it.copy(path = path) } }
            }
        }
    }

    private fun imageUri(): Uri? {
        // Gives null when the fragment is detached from an activity.
        val intent = activity?.intent ?: return null
        // An explicit path wins over the intent data. For example, EXTRA_IMAGE_PATH set to a file
        // path gives a file Uri of that path even when data is also set.
        intent.getStringExtra(RemoveBackgroundActivity.EXTRA_IMAGE_PATH)?.let { return Uri.fromFile(File(it)) }
        return intent.data
    }

    /** Takes back the last brush stroke, else the last background choice; redo brings it back. */
    private fun undo() {
        val brush = binding.editorView.binding.brushImageView
        // Example: after two strokes and one background change, three undos take back stroke,
        // stroke and then the background. Each undone stroke moves to the brush's redo stack.
        if (brush.paths.isNotEmpty()) {
            brush.redoStack.push(brush.paths.removeAt(brush.paths.lastIndex))
            brush.invalidate()
        } else if (editBackgroundViewModel.history.undoStack.isNotEmpty()) {
            val history = editBackgroundViewModel.history
            // The current background is pushed to redo before the popped state is applied, so a
            // redo can return to it.
            history.redoStack.push(editBackgroundViewModel.currentState(false))
            applyState(history.undoStack.pop())
        }
    }

    /** Shows a background choice taken from the edit history. */
    fun applyState(state: EditHistory.State) {
        // Sets the view model, the list selection and the editor fill together, so the three never
        // disagree.
        editBackgroundViewModel.setState(state)
        backgroundController.setSelectedColor(state.backgroundColor)
        binding.editorView.setBackgroundFill(state.backgroundColor)
    }

    /** Saves through a rewarded ad (SavingAdsCoroutine). */
    fun handleActionClick() {
        // Runs in the view scope, so the save flow is cancelled if the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch { SavingAdsCoroutine(this@RemoveBackgroundMainEditorFragment).run() }
    }

    private companion object {
        /**
         * These are seven ARGB colors. The hex literals exceed Int's range, so Kotlin types them
         * as Long, and toInt keeps the low 32 bits.
         */
        val BACKGROUND_COLORS = listOf(
            0xFFFFFFFF.toInt(), 0xFF000000.toInt(), 0xFFEF4444.toInt(), 0xFFF59E0B.toInt(),
            0xFF10B981.toInt(), 0xFF3B82F6.toInt(), 0xFF8B5CF6.toInt(),
        )
    }
}
