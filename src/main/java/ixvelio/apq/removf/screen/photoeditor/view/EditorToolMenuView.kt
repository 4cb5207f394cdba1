/*
 * Frame that inflates one menu per editor tool and shows only the active tool's menu. setTool
 * switches visibility, and the filter menu is shown at start. When attached inside an
 * EditorActivity, it feeds the editor view model's sticker list into the sticker menu.
 */
package ixvelio.apq.removf.screen.photoeditor.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import databinding.ViewEditorToolMenuBinding
import ixvelio.apq.removf.R
import ixvelio.apq.removf.screen.photoeditor.EditorActivity
import ixvelio.apq.removf.screen.photoeditor.navigation.EditorTool
import kotlinx.coroutines.launch

/** Holds one menu per editor tool and shows the active tool's menu. */
class EditorToolMenuView(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    val binding: ViewEditorToolMenuBinding

    init {
        LayoutInflater.from(context).inflate(R.layout.view_editor_tool_menu, this)
        binding = ViewEditorToolMenuBinding.bind(this)
        // The filter menu stays the visible one until setTool is called again.
        setTool(EditorTool.FILTER)
    }

    val menuCrop get() = binding.menuCrop
    val menuFilter get() = binding.menuFilter
    val menuAdjust get() = binding.menuAdjust
    val menuSticker get() = binding.menuSticker
    val menuText get() = binding.menuText

    /**
     * Exactly one menu is visible for these five tools; any other tool hides them all.
     */
    fun setTool(tool: EditorTool) {
        menuFilter.isVisible = tool == EditorTool.FILTER
        menuCrop.isVisible = tool == EditorTool.CROP
        menuAdjust.isVisible = tool == EditorTool.ADJUST
        menuSticker.isVisible = tool == EditorTool.STICKERS
        menuText.isVisible = tool == EditorTool.TEXT
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Outside an EditorActivity, no sticker feed is connected.
        val activity = context as? EditorActivity ?: return
        val viewModel = activity.getEditorViewModel()
        // Collects in the activity's lifecycle scope, so collection stops when the activity is
        // destroyed.
        activity.lifecycleScope.launch {
            // Empty lists are skipped, so an empty emission does not wipe tabs already loaded.
            viewModel.stickers.collect { if (it.isNotEmpty()) menuSticker.setStickers(it) }
        }
    }
}
