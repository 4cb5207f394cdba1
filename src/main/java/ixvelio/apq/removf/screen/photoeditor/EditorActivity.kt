/*
 * Runs the photo editor screen: it builds the filter, crop, adjust, sticker and text menus, turns
 * their callbacks into EditorState values on EditorViewModel, and draws the edits on
 * SnapPhotoEditorView. A tool switch goes through onToolSelected, which may save the current
 * preview to a file and reset the menus, so the next tool starts from that file. Edits made inside
 * one tool go through applyEditAction without a history entry, and updateUndoRedoState then reads
 * the view model's history to enable the buttons. onCreate puts the starting image into the view
 * model, marks that state as saved, wires the listeners and starts collecting flows. Saving
 * captures the edited bitmap and hands it to the view model, whose uiState collector shows the
 * result.
 */
package ixvelio.apq.removf.screen.photoeditor

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.PointF
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.core.view.marginStart
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope

import app.base.collectWhenStarted
import com.bumptech.glide.Glide

import ixvelio.apq.removf.screen.photoeditor.filter.FilterItems
import ixvelio.apq.removf.screen.photoeditor.navigation.EditorTools
import java.io.File

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

import analytics.EventLogger
import app.base.BaseActivity
import app.clicks.DownloadEnhanceImageFragment
import app.clicks.NavigationClickListener
import app.clicks.ScreenClickListener
import app.clicks.ScreenSecondaryClickListener
import app.dispatch.CallbackDispatcher
import databinding.ActivityEditorBinding
import editor.EditAction
import editor.FilterObserver
import editor.FilterPresets
import editor.FilterStateObserver
import editor.RedoObserver
import editor.SliderStartListener
import editor.SliderStopListener
import editor.TouchListener
import editor.UndoObserver
import graphic.StickerView
import graphic.TextItem
import graphic.TextObjectView
import jp.co.cyberagent.android.gpuimage.filter.GPUImageBrightnessFilter as BrightnessFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageContrastFilter as ContrastFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilterGroup as FilterGroup
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter as ImageFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSaturationFilter as SaturationFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSharpenFilter as SharpenFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageVignetteFilter as VignetteFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageWhiteBalanceFilter as WhiteBalanceFilter
import layout.resizeToRatio
import logging.AppLog
import style.TextStyles
import util.ValueChecks

import ixvelio.apq.removf.R
import ixvelio.apq.removf.screen.photoeditor.adjustment.AdjustItem
import ixvelio.apq.removf.screen.photoeditor.adjustment.AdjustMenuView
import ixvelio.apq.removf.screen.photoeditor.crop.CropItem
import ixvelio.apq.removf.screen.photoeditor.crop.CropMenuView
import ixvelio.apq.removf.screen.photoeditor.filter.FilterItem
import ixvelio.apq.removf.screen.photoeditor.filter.FilterMenuView
import ixvelio.apq.removf.screen.photoeditor.filter.FilterTab
import ixvelio.apq.removf.screen.photoeditor.filter.FilterViewModel
import ixvelio.apq.removf.screen.photoeditor.navigation.EditorMainBottomNavigationView
import ixvelio.apq.removf.screen.photoeditor.navigation.EditorTool
import ixvelio.apq.removf.screen.photoeditor.stickers.StickerMenuView
import ixvelio.apq.removf.screen.photoeditor.stickers.pager.BitmapTarget
import ixvelio.apq.removf.screen.photoeditor.text.TextMenuView
import ixvelio.apq.removf.screen.photoeditor.text.input.TextInputFragment
import ixvelio.apq.removf.screen.photoeditor.view.EditorGraphicView
import ixvelio.apq.removf.screen.photoeditor.view.EditorToolMenuView
import ixvelio.apq.removf.screen.photoeditor.view.SnapPhotoEditorView
import ixvelio.apq.removf.screen.premium.PremiumPlanActivity

/**
 * The menus, the graphic view, the bottom navigation and the download sheet all report to this
 * activity through the listener interfaces it implements. Each callback either becomes view-model
 * state or changes the preview view directly.
 */
class EditorActivity : BaseActivity(), AdjustMenuView.AdjustMenuListener,
    FilterMenuView.FilterListener, CropMenuView.CropListener, StickerMenuView.StickerListener,
    TextMenuView.TextListener, EditorGraphicView.GraphicListener,
    DownloadEnhanceImageFragment.Listener,
    EditorMainBottomNavigationView.OnToolSelectedListener
{

    // Reads the lazy holder, so the first call fetches the EditorViewModel from the
    // ViewModelProvider scoped to this activity. That instance survives configuration changes, and
    // every method here shares it.
    fun getEditorViewModel(): EditorViewModel =
        editorViewModelLazy.value

    // Picking the tool that is already active does nothing. The switch runs in a coroutine because
    // capturing can suspend. The analytics event is logged right away, before the new state is
    // set.
    override fun onToolSelected(tool: EditorTool) {
        // Read before any state changes, so the checks below still see the tool being left.
        val lastTool = getEditorViewModel().tool
        if (tool == getEditorViewModel().tool) return
        val isCropTool = EditorTools.isCrop(tool)
        lifecycleScope.launch {
            val uri: Uri
            // When the new tool is the crop tool, the current uri is reused and pending edits are
            // neither captured nor reset.
            if (isCropTool) {
                uri = getEditorViewModel().getUri()
            } else if (EditorTools.isGraphic(lastTool) && EditorTools.isGraphic(tool)) {
                uri = getEditorViewModel().getUri()
            } else {
                // Any other switch first writes the pending edit to a file. If nothing changed or
                // saving failed, capture returns null and the current uri is kept. For example,
                // leaving FILTER with an empty filter returns null, so the new state keeps the old
                // uri.
                val capturedUri = captureChangesToUri()
                // This must come after the capture. Resetting first would remove the filter and
                // graphics before they are drawn into the saved bitmap.
                resetEditor()
                uri = capturedUri ?: getEditorViewModel().getUri()
            }
            // An action is carried into the new state only when both the old and the new tool
            // are graphic tools. Every other switch starts the new tool with no action, on top of the image
            // that was just captured.
            val action = if (EditorTools.isGraphic(lastTool) && EditorTools.isGraphic(tool)) getEditorViewModel().getAction() else null
            val viewModel = getEditorViewModel()
            val state = EditorState(tool, uri, action)
            // The crop tool has its own setter. Both branches pass true as the second argument, as
            // onCreate does.
            if (state.tool != EditorTool.CROP) {
                viewModel.setState(state, true)
            } else {
                viewModel.setCropState(state, true)
            }
        }
        val toolId = tool.key
        // Sent on the calling thread, so the event is logged even while the coroutine above is
        // still suspended.
        EventLogger.instance().tracker.logEvent(null, "LOCAL_EDITOR_CLICK_EDITOR_TOOL", bundleOf("editor_tool" to toolId), false)
    }

    fun getView(): SnapPhotoEditorView = binding.snapPhotoEditorView

    // Synchronized, so concurrent first reads get the same instance. application is read only when
    // the lazy is first evaluated, not when the activity is constructed.
    private val editorViewModelLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory(application))[EditorViewModel::class.java]
    }
    // Supplies the filter thumbnails and filter state that onCreate collects.
    // setFilterAfterGeneratingThumbnail waits on its thumbnailJob.
    val filterViewModel by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory(application))[FilterViewModel::class.java]
    }

    // Registered as a field initializer because the Activity Result API requires registration
    // before the activity is started. Every result goes to a new CallbackDispatcher.
    private val premiumLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { CallbackDispatcher(this, 9).onActivityResult(it) }

    fun getToolMenu(): EditorToolMenuView = binding.editorToolMenu

    // The newest coroutine that applies a filter once thumbnails are ready. Each call replaces it,
    // and onDestroy cancels it.
    var thumbnailJob: Job? = null

    var editorState: EditorState? = null

    // Records the whole adjust menu state as the current action, not only the item that was
    // touched. No history entry is saved here.
    override fun onAdjustStarted(adjustItem: AdjustItem) {
        val state = getToolMenu().binding.menuAdjust.adjustState
        applyEditAction(EditAction.Adjust(state))
    }

    // Keeps the view model's tool and uri and replaces only the action. Because saveHistory is
    // false, these frequent slider and gesture updates add no new history entry. The undo, redo
    // and reload buttons are refreshed afterwards.
    fun applyEditAction(action: EditAction) {
        val viewModel = getEditorViewModel()
        val newState = EditorState(
            viewModel.tool,
            viewModel.getUri(),
            action
        )
        getEditorViewModel().setState(newState = newState, saveHistory = false)
        updateUndoRedoState()
    }

    // Outside the crop tool, the screen closes at once only when the current history entry is a
    // saved state. Otherwise a confirm dialog appears, and finish runs from its right button.
    override fun onBackPressed() {
        // When the active tool is the crop tool, back leaves that tool instead of closing the
        // screen.
        if (EditorTools.isCrop(getEditorViewModel().tool)) {
            getEditorViewModel().setTool(null)
        } else {
            val viewModel = getEditorViewModel()
            // Tested with contains on the current entry, so undoing back to any saved state also
            // counts as saved.
            if (!viewModel.savedStates.contains(viewModel.history.current())) {
                showConfirmDialog(
                    title = getString(R.string.popup_back_body),
                    rightButtonClickCallback = {
                        finish()
                        EventLogger.instance().tracker.logEvent(null, "LOCAL_EDITOR_CLICK_CONFIRM_BACK_WITH_LOST", Bundle(), false)
                    }
                )
                // Logged as soon as the dialog appears, before the user decides. Confirming the
                // loss logs its own event from the callback.
                EventLogger.instance().tracker.logEvent(null, "LOCAL_EDITOR_CLICK_BACK", Bundle(), false)
            } else {
                finish()
                EventLogger.instance().tracker.logEvent(null, "LOCAL_EDITOR_CLICK_BACK", Bundle(), false)
            }
        }
    }

    // Cancels the previous pending apply, so only the newest selection reaches the view. It waits
    // for the filter view model's thumbnail job before setting the filter. For example, if two
    // filters are tapped quickly, the first coroutine is cancelled while it is still joining, and
    // only the second filter is set.
    fun setFilterAfterGeneratingThumbnail(filter: ImageFilter?) {
        if (thumbnailJob != null) thumbnailJob?.cancel()
        thumbnailJob = lifecycleScope.launch {
            filterViewModel.thumbnailJob?.join()
            getView().setFilter(filter)
        }
    }

    // Toggles the image view that onCreate loads from originImageUri.
    fun setOriginalImageVisible(visible: Boolean) {
        binding.imgOriginal.isVisible = visible
    }

    // Sends the crop option straight to the preview view. No edit action or history entry is
    // created.
    override fun onCropSelected(cropItem: CropItem) {
        getView().setCropOption(cropItem)
        EventLogger.instance().tracker.logEvent(null, "LOCAL_EDITOR_CLICK_CROP_OPTION", bundleOf("crop_option" to cropItem.id), false)
    }

    // The blur view behind the slider is shown and hidden together with the slider.
    fun setSliderVisible(visible: Boolean) {
        binding.sliderFilter.isVisible = visible
        binding.viewSliderBlur.isGone = !visible
    }

    // Save is enabled every time. Undo and reload are judged on the undo stack without its last
    // entry, which stands for the current state. Redo is judged on the whole redo stack. For
    // example, with undo states [A, B], only [A] is checked, so undo is enabled only if canRestore
    // accepts A.
    fun updateUndoRedoState() {
        binding.toolbar.tvSave.isEnabled = true

        val viewModel = getEditorViewModel()
        // Copied first, so removing the last entry leaves the real history unchanged.
        val undoStates = viewModel.history.undoStates.toMutableList()
        if (undoStates.isNotEmpty()) {
            undoStates.removeAt(undoStates.lastIndex)
        }
        binding.btnUndo.isEnabled = viewModel.canRestore(undoStates)
        binding.btnRedo.isEnabled = getEditorViewModel().canRestore(getEditorViewModel().history.redoStates)
        // Reload is computed from the same trimmed copy of the undo stack as undo.
        val reloadStates = getEditorViewModel().history.undoStates.toMutableList()
        if (reloadStates.isNotEmpty()) {
            reloadStates.removeAt(reloadStates.lastIndex)
        }
        binding.toolbar.imgReload.isEnabled = getEditorViewModel().canRestore(reloadStates)
    }

    // Opens the premium screen with a source tag and the popup turned off. The result comes back
    // through premiumLauncher.
    override fun openPremiumPlan() {
        val intent = Intent(this, PremiumPlanActivity::class.java).apply {
            putExtra("source", "select_editor_popup")
            putExtra("enable_popup", false)
        }
        // A premium result OK saves the image (CallbackDispatcher: 9).
        premiumLauncher.launch(intent)
    }

    // Glide loads the sticker image as a bitmap. The sticker view is built inside the callback
    // given to BitmapTarget, so it is added only after the bitmap arrives. The analytics event is
    // logged right away.
    override fun onStickerSelected(stickerItem: StickerMenuView.StickerItemHolder) {
        // First makes the sticker a square of stickerSize, then reshapes it to the bitmap's aspect
        // ratio. The outer frame gets the padding on both sides and the inner image gets none. For
        // example, stickerSize 200, padding 10 and a 400x200 bitmap give an initial scale of 0.5,
        // an outer box of 220 and a ratio of 2.0.
        val onBitmapLoaded = { bitmap: Bitmap ->
            val graphicView = getView().graphicView
            val context = graphicView.context
            val sticker = StickerView(context)
            val stickerSize = graphicView.stickerSize
            val imageParams = FrameLayout.LayoutParams(stickerSize, stickerSize)
            imageParams.gravity = Gravity.CENTER

            sticker.layoutParams = imageParams
            sticker.id = View.generateViewId()

            graphicView.addGraphic(sticker)

            sticker.scaleBitmap = bitmap
            sticker.objectView.setImageBitmap(bitmap)
            sticker.setInitialBitmapScale(stickerSize.toFloat() / bitmap.width)

            val padding = sticker.objectView.marginStart

            val aspectRatio = bitmap.width.toFloat() / bitmap.height
            val outerSize = padding * 2 + stickerSize

            sticker.resizeToRatio(
                aspectRatio,
                outerSize,
                outerSize,
                padding.toFloat()
            )
            sticker.objectView.resizeToRatio(
                bitmap.width.toFloat() / bitmap.height,
                stickerSize,
                stickerSize,
                0f
            )

            updateUndoRedoState()
        }
        val item = stickerItem.item
        Glide.with(this)
            .asBitmap()
            .load(item.url)
            .into(BitmapTarget(onBitmapLoaded))

        EventLogger.instance().tracker.logEvent(null, "LOCAL_EDITOR_CLICK_STICKER_OPTION", bundleOf("sticker_option" to item.fileName), false)
    }

    // Only an apply call records the choice as a filter action. The preview filter and the slider
    // are updated in both cases.
    override fun onFilterSelected(tab: FilterTab, filterItem: FilterItem, apply: Boolean) {
        if (apply) {
            val filterState = FilterMenuView.FilterState(tab.id, filterItem.id, filterItem.value)
            applyEditAction(EditAction.Filter(filterState))
        }

        applyFilterItem(filterItem)

        EventLogger.instance().tracker.logEvent(null, "LOCAL_EDITOR_CLICK_FILTER_OPTION", bundleOf("filter_option" to filterItem.id), false)
    }

    // Stores the state reported by the graphic view as the current action, without a history
    // entry.
    override fun onGraphicChanged(graphic: EditorGraphicView.GraphicState) {
        applyEditAction(EditAction.Graphic(graphic))
    }

    // Only logs. The adjust state was already recorded in onAdjustStarted.
    override fun onAdjustFinished(adjustItem: AdjustItem) {
        EventLogger.instance().tracker.logEvent(null, "LOCAL_EDITOR_CLICK_ADJUST_OPTION", bundleOf("adjust_option" to adjustItem.id), false)
    }

    // launchWhenResumed holds the save until the activity is resumed, so a request made while
    // paused runs on return.
    override fun onSaveRequested() {
        val onSave = { saveImageToGallery() }
        lifecycleScope.launchWhenResumed { onSave() }
    }

    // Calls with apply false are ignored. Otherwise a TextInputFragment opens with the current
    // text, size and color. Its callback writes the text, item and style back onto this same view
    // and does not call updateUndoRedoState.
    override fun onTextViewEdited(view: TextObjectView, apply: Boolean) {
        if (!apply) return

        val textView = view.objectView
        // The id is the current time in milliseconds. The size is turned from pixels back to
        // scaled units: 48 px at scaledDensity 3.0 becomes 16.
        val item = TextItem(
            System.currentTimeMillis().toString(),
            textView.textSize / resources.displayMetrics.scaledDensity,
            textView.currentTextColor
        )

        val text = textView.text.toString()
        val fm: FragmentManager = supportFragmentManager
        val onEdit = { newText: String, newItem: TextItem ->
            view.objectView.text = newText
            view.textItem = newItem
            TextStyles.applyTo(view.objectView, newItem)
        }
        val textInput = TextInputFragment().apply {
            this.text = text
            this.item = item
            this.onEdit = onEdit
        }
        textInput.show(fm, null)
    }

    override fun onAdjustsChanged(items: List<AdjustItem>) {
        // Items whose adjuster is null are skipped. When no item changed, the preview filter
        // is removed entirely.
        if (FilterItems.anyChanged(items)) {
            val view = getView()
            // A new group is built on every change. The adjusters' filters are kept in menu order,
            // so the group runs them in that order.
            val mutableList = ArrayList<ImageFilter>()
            items.forEach {
                val filter = it.adjuster?.filter
                if (filter != null) mutableList.add(filter)
            }
            view.setFilter(FilterGroup(mutableList))
        } else {
            getView().setFilter(null)
        }
    }

    // The slider is shown only when the item has an adjuster and showSlider is set. Its value is
    // still set whenever an adjuster exists, so an item with showSlider false leaves item.value in
    // a hidden slider.
    fun applyFilterItem(item: FilterItem) {
        setFilterAfterGeneratingThumbnail(item.filter)
        val visible = item.adjuster != null && item.showSlider
        setSliderVisible(visible)
        if (item.adjuster != null) {
            binding.sliderFilter.value = item.value
        }
    }

    // Clears the filter and all graphics from the preview. It also clears the crop selection,
    // deselects the filter and returns each filter value to its default, then resets the adjusts.
    // The view model is untouched, so the current state and history stay as they were.
    fun resetEditor() {
        val view = getView()
        view.setFilter(null)
        view.graphicView.graphicContainer.removeAllViews()
        val menuBinding = binding.editorToolMenu.binding
        menuBinding.menuCrop.resetSelection()
        val menuFilter = menuBinding.menuFilter
        menuFilter.selectFilter(null)
        for (filterItem in menuFilter.allFilters) {
            filterItem.updateValue(filterItem.defaultValue)
        }
        menuBinding.menuAdjust.resetAdjusts()
    }

    // Saving for a pro user (ScreenSecondaryClickListener: 4) goes the same way as after the
    // premium screen.
    fun saveImage() = saveImageToGallery()

    // Returns without saving when capture yields null. Otherwise the view model writes the bitmap
    // under the app name, and the uiState collector in onCreate shows the result once saved is
    // true.
    fun saveImageToGallery() {
        lifecycleScope.launch {
            val bitmap = captureEditedBitmap() ?: return@launch
            val viewModel = getEditorViewModel()
            val appName = getString(R.string.app_name)
            viewModel.saveBitmap(bitmap, appName)
        }
    }

    // An unsynchronized lazy, so it must be read on the main thread. The first read inflates the
    // layout; onCreate does that when it calls setContentView.
    val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityEditorBinding.inflate(layoutInflater)
    }

    // The first state is pushed and marked saved before any listener or flow is wired, so later
    // edits are compared against it.
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        EventLogger.instance().tracker.logEvent(null, "LOCAL_EDITOR_LAUNCH", Bundle(), false)

        getEditorViewModel().run {
            // Uses the intent's data uri when there is one. Otherwise it uses the file that the
            // bitmap handler reports as the processing bitmap.
            originImageUri = intent.data ?: Uri.fromFile(File(bitmapHandler.getProcessingBitmapFilePath()))
            // Built with the view model's current tool. A crop state goes through setCropState, as
            // in onToolSelected.
            val state = EditorState(tool, originImageUri)
            if (state.tool != EditorTool.CROP) {
                setState(state, true)
            } else {
                setCropState(state, true)
            }

            // Marking the starting entry as saved lets onBackPressed close without a prompt until
            // an edit moves the history.
            history.current()?.let { savedStates.add(it) }
        }
        binding.toolbar.back.setOnClickListener(NavigationClickListener(this, 5))
        binding.toolbar.imgReload.setOnClickListener(ScreenClickListener(this, 4))
        binding.toolbar.tvSave.setOnClickListener(ScreenSecondaryClickListener(this, 4))

        getView().setGraphicListener(this)

        binding.btnPreview.setOnTouchListener(TouchListener(this))
        binding.btnUndo.setOnClickListener { getEditorViewModel().undo() }
        binding.btnRedo.setOnClickListener { getEditorViewModel().redo() }

        binding.imgOriginal.setImageURI(getEditorViewModel().originImageUri)

        binding.mainBottomNavigation.apply {
            setItemSpacingDp(16)
            // Five tools in display order. Tapping one calls onToolSelected through this activity.
            setTools(listOf(EditorTool.FILTER, EditorTool.CROP, EditorTool.ADJUST, EditorTool.STICKERS, EditorTool.TEXT))
            setListener(this@EditorActivity)
        }

        // Closing the crop bar clears the tool with setTool(null), the same as pressing back while
        // cropping.
        binding.cropNavigation.setOnCloseClickListener {
            getEditorViewModel().setTool(null)
        }

        // Each tool emitted by applyFlow goes into onToolSelected, so a switch started by the view
        // model takes the same capture, reset and state path as a tap.
        lifecycleScope.launch { getEditorViewModel().applyFlow.collect { onToolSelected(it) } }
        // The tier sheet of the save (ScreenSecondaryClickListener: 4) reports to this screen.
        supportFragmentManager.addFragmentOnAttachListener { _, fragment ->
            (fragment as? DownloadEnhanceImageFragment)?.listener = this
        }
        binding.cropNavigation.setOnApplyClickListener {
            getEditorViewModel().applyTool()
        }

        binding.editorToolMenu.menuCrop.setCropListener(this)
        binding.editorToolMenu.menuFilter.setFilterListener(this)
        binding.editorToolMenu.menuAdjust.setAdjustListener(this)
        binding.editorToolMenu.menuSticker.setStickerListener(this)
        binding.editorToolMenu.menuText.setTextListener(this)
        // Crop options in menu order. A fixed ratio takes a label, an icon and the width and
        // height parts, such as 16 and 9 for the 16:9 frame.
        binding.editorToolMenu.menuCrop.setCropOptions(
            listOf(
                CropItem.StoryCropItem.INSTANCE,
                CropItem.FlipCropItem.INSTANCE,
                CropItem.OriginalCropItem.INSTANCE,
                CropItem.FreeCropItem.INSTANCE,
                CropItem.FixedCropItem("1:1", R.drawable.ic_ratio_1_1, 1, 1),
                CropItem.FixedCropItem("2:3", R.drawable.ic_ratio_2_3, 2, 3),
                CropItem.FixedCropItem("3:4", R.drawable.ic_ratio_3_4, 3, 4),
                CropItem.FixedCropItem("16:9", R.drawable.ic_ratio_16_9, 16, 9),
                CropItem.FixedCropItem("9:16", R.drawable.ic_ratio_9_16, 9, 16),
                CropItem.AvaCropItem.INSTANCE,
                CropItem.RotateCropItem.INSTANCE,
                CropItem.PostCropItem.INSTANCE,
            )
        )

        // The same none item heads each of the four built-in tabs, after the recent tab.
        val none = FilterPresets.none
        binding.editorToolMenu.menuFilter.setFilterMenu(
            FilterMenuView.Menu(
                listOf(
                    FilterPresets.recentTab,
                    FilterTab(
                        listOf(
                            none,
                            FilterItem("Brightness", R.string.editor_tool_filter_brightness, 9, 60f),
                            FilterItem("Contrast", R.string.editor_tool_filter_contrast, 3, 69f),
                            FilterItem("Saturation", R.string.editor_tool_filter_saturation, 5, 69f),
                            FilterItem("Vignette", R.string.editor_tool_filter_vignette, 19, 69f),
                            FilterItem("Haze", R.string.editor_tool_filter_haze, 2, 69f),
                            FilterItem("Gamma", R.string.editor_tool_filter_gamma, 4, 69f),
                            FilterItem("Gray Scale", R.string.editor_tool_filter_grayscale, 7, 69f),
                            FilterItem("Hue", R.string.editor_tool_filter_hue, 8, 69f),
                            FilterItem("Balance", R.string.editor_tool_filter_white_balance, 18, 69f),
                            FilterItem("Pixelation", R.string.editor_tool_filter_pixelation, 11, 20f),
                            FilterItem("Sharpen", R.string.editor_tool_filter_sharpen, 13, 69f),
                            FilterItem("Highlight", R.string.editor_tool_filter_highlight_shadow, 26, 69f),
                            FilterItem("Zoom Blur", R.string.editor_tool_filter_zoom_blue, 29, 69f),
                            FilterItem("Kuwahara", R.string.editor_tool_filter_kuwahara, 37, 69f),
                            FilterItem("Mono", R.string.editor_tool_filter_monochrome, 16, 69f),
                            FilterItem("Dilation", R.string.editor_tool_filter_dilation, 38, 69f),
                            FilterItem("Dilation 2", R.string.editor_tool_filter_rgb_dilation, 39, 69f),
                            FilterItem("Gaussian", R.string.editor_tool_filter_gaussian, 41, 69f),
                            FilterItem("Bulge", R.string.editor_tool_filter_bulge_distortion, 44, 69f),
                            FilterItem("Box Blur", R.string.editor_tool_filter_box_blur, 52, 69f),
                            FilterItem("Balance 2", R.string.editor_tool_filter_color_balance, 51, 69f),
                            FilterItem("Posterize", R.string.editor_tool_filter_posterize, 25, 69f),
                        ),
                        R.string.editor_tool_filter_tab_trendy,
                        "Trendy"
                    ),
                    FilterTab(
                        listOf(
                            none,
                            FilterItem("Solarize", R.string.editor_tool_filter_solarize, 27, 69f),
                            FilterItem("Toon", R.string.editor_tool_filter_toon, 35, 20f),
                            FilterItem("Smooth", R.string.editor_tool_filter_smooth_toon, 36, 69f),
                            FilterItem("Sketch", R.string.editor_tool_filter_sketch, 21, 69f),
                            FilterItem("Emboss", R.string.editor_tool_filter_emboss, 24, 69f),
                            FilterItem("Laplacian", R.string.editor_tool_filter_laplacian, 32, 69f),
                            FilterItem("Lumniance", R.string.editor_tool_filter_luminance, 50, 69f),
                            FilterItem("Sobel Edge", R.string.editor_tool_filter_sobel, 14, 69f),
                            FilterItem("Group", R.string.editor_tool_filter_group, 1, 69f)
                        ),
                        R.string.editor_tool_filter_tab_scenes,
                        "Scenes"
                    ),
                    FilterTab(
                        listOf(
                            none,
                            FilterItem("Exposure", R.string.editor_tool_filter_exposure, 6, 60f),
                            FilterItem("Luminance", R.string.editor_tool_filter_luminance, 20, 69f),
                            FilterItem("Transform", R.string.editor_tool_filter_transform2D, 28, 95f),
                            FilterItem("Swirl", R.string.editor_tool_filter_swirl, 31, 15f),
                            FilterItem("Bilateral", R.string.editor_tool_filter_bilateral, 42, 15f),
                            FilterItem("Invert", R.string.editor_tool_filter_invert, 10, 69f),
                            FilterItem("Glass", R.string.editor_tool_filter_glass_sphere, 33, 69f),
                            FilterItem("False Color", R.string.editor_tool_filter_false_color, 34, 69f)
                        ),
                        R.string.editor_tool_filter_tab_classic,
                        "Classic"
                    ),
                    FilterTab(
                        listOf(
                            none,
                            FilterItem("Cross Hatch", R.string.editor_tool_filter_crosshatch, 40, 69f),
                            FilterItem("Cga Color", R.string.editor_tool_filter_cga_color, 43, 69f),
                            FilterItem("Sup", R.string.editor_tool_filter_non_maximum_sup, 45, 69f),
                            FilterItem("Sphere", R.string.editor_tool_filter_sphere_ref, 46, 69f),
                            FilterItem("Weak Pixel", R.string.editor_tool_filter_weak_pixel, 47, 69f),
                            FilterItem("RGB", R.string.editor_tool_filter_rgb, 23, 69f),
                            FilterItem("Haft Ton", R.string.editor_tool_filter_half_tone, 30, 69f),
                        ),
                        R.string.editor_tool_filter_tab_retro,
                        "Retro"
                    )
                )
            )
        )

        // Each adjust item owns one GPUImage filter instance. onAdjustsChanged collects these
        // instances into a group for the preview. The vignette is centered at the middle of the
        // image and colored black.
        binding.editorToolMenu.menuAdjust.setAdjusts(
            listOf(
                AdjustItem(
                    "Brightness",
                    BrightnessFilter(),
                    R.string.editor_tool_adjustment_brightness,
                    R.drawable.ic_adjustment_brightness_32
                ),
                AdjustItem(
                    "Contrast",
                    ContrastFilter(1.0f),
                    R.string.editor_tool_adjustment_contrast,
                    R.drawable.ic_adjustment_contrast_32
                ),
                AdjustItem(
                    "Warmth",
                    WhiteBalanceFilter(),
                    R.string.editor_tool_adjustment_warmth,
                    R.drawable.ic_adjustment_warmth_32
                ),
                AdjustItem(
                    "Saturation",
                    SaturationFilter(),
                    R.string.editor_tool_adjustment_saturation,
                    R.drawable.ic_adjustment_saturation_32
                ),
                AdjustItem(
                    "Vignette",
                    VignetteFilter(PointF(0.5f, 0.5f), floatArrayOf(0f, 0f, 0f), 1.0f, 1.0f),
                    R.string.editor_tool_adjustment_vignette,
                    R.drawable.ic_adjustment_vignette_32,
                    100f
                ),
                AdjustItem(
                    "Sharpness",
                    SharpenFilter(),
                    R.string.editor_tool_adjustment_clarity,
                    R.drawable.ic_adjustment_clarity_32
                ),
            )
        )

        binding.sliderFilter.run {
            addOnChangeListener(SliderStartListener(this@EditorActivity))
            addOnSliderTouchListener(SliderStopListener(this@EditorActivity))
        }

        collectWhenStarted(filterViewModel.filters, this, FilterObserver(this))
        collectWhenStarted(filterViewModel.filterState.asStateFlow(), this, FilterStateObserver(this))
        collectWhenStarted(getEditorViewModel().undoFlow.asStateFlow(), this, UndoObserver(this))
        collectWhenStarted(getEditorViewModel().redoFlow.asStateFlow(), this, RedoObserver(this))
        // A finished save is shown the way the other screens show theirs.
        lifecycleScope.launch { getEditorViewModel().uiState.collect { if (it.saved) showResult(it.savedImage, null, null) } }
    }

    override fun onDestroy() {
        super.onDestroy()
        thumbnailJob?.cancel()
    }

    // Saves the current edit to a file when the active tool has changed the image.
    suspend fun captureChangesToUri(): Uri? {
        val tool = getEditorViewModel().tool
        // A change counts only if the active tool produced one. For the crop tool, it
        // always counts. For a graphic tool, it counts only while graphics are present.
        val hasChanges = when (tool) {
            // A filter counts when ValueChecks finds the selected filter not empty. Adjust counts
            // when FilterItems.anyChanged reports a change.
            EditorTool.FILTER -> !ValueChecks.isEmpty(getToolMenu().menuFilter.filter)
            EditorTool.ADJUST -> FilterItems.anyChanged(getToolMenu().menuAdjust.adjust)
            EditorTool.CROP, EditorTool.STICKERS, EditorTool.TEXT -> {
                val view = getView()
                if (EditorTools.isCrop(tool)) {
                    true
                } else if (EditorTools.isGraphic(tool)) {
                    view.graphicView.hasGraphics()
                } else {
                    false
                }
            }
        }
        // With no change, nothing is written and the caller keeps its current uri.
        if (!hasChanges) return null
        val bitmap = captureEditedBitmap()
        if (bitmap != null) {
            // A null capture or a null path from saveBitmap also returns null, so callers treat it
            // like no change.
            val path = getEditorViewModel().bitmapHandler.saveBitmap(bitmap)
            if (path != null) {
                return Uri.fromFile(File(path))
            }
        }
        return null
    }

    // Renders the preview for the active tool on top of the view model's source bitmap.
    // sourceBitmap must be set before this runs; if it is null, the !! throws NullPointerException
    // inside the caller's coroutine.
    suspend fun captureEditedBitmap(): Bitmap? {
        val logger = AppLog.Forest
        logger.tag("LogService")
        logger.log("EditorActivity - capture() is called")
        val view = getView()
        val tool = getEditorViewModel().tool
        val bitmap = getEditorViewModel().sourceBitmap
        return view.capture(tool, bitmap!!)
    }

    // Unlike a sticker, the text view is added at once with no loading step. It is centered and
    // sized to its content, shows the sample string in the chosen style, and then the undo state
    // is refreshed.
    override fun onTextAdded(textItem: TextMenuView.TextItemHolder) {
        val view = getView()
        val item = textItem.item
        val sampleText = view.context.getString(R.string.editor_tool_text_input_sample_text)
        val graphicView = view.graphicView
        val textView = TextObjectView(graphicView.context)
        val textParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        textParams.gravity = Gravity.CENTER
        textView.layoutParams = textParams
        textView.id = View.generateViewId()
        graphicView.addGraphic(textView)
        textView.objectView.text = sampleText
        textView.textItem = item
        TextStyles.applyTo(textView.objectView, item)
        updateUndoRedoState()

        EventLogger.instance().tracker.logEvent(null, "LOCAL_EDITOR_CLICK_TEXT_OPTION", bundleOf("text_option" to item.id), false)
    }
}
