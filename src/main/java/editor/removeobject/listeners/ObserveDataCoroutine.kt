/*
 * Binds a RemoveObjectActivity's UI to its view model by collecting six flows in parallel child
 * coroutines under repeatOnLifecycle(CREATED), so every collector is cancelled when the lifecycle
 * drops below CREATED and restarted when it reaches CREATED again. The screenState collector
 * handles one-shot outcomes such as loading, removal, save, failure and permission requests, then
 * resets the state to Idle. The other collectors mirror detected objects, the image bitmap, object
 * ids, the action button's enabled flag and the refresh icon into the pad view, its drawing view
 * and the detected-objects list.
 */
package editor.removeobject.listeners

import android.content.Context
import android.graphics.RectF
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import ixvelio.apq.removf.screen.anime.effects.CategoryEffects
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import logging.AppLog
import screenstate.ScreenState
import ixvelio.apq.removf.R
import ixvelio.apq.removf.IxveLioApplication
import ixvelio.apq.removf.screen.editor.RemoveObjectActivity

suspend fun observeData(activity: RemoveObjectActivity) {
    activity.apply {
        repeatOnLifecycle(Lifecycle.State.CREATED) {
            launch {
                viewModel().screenState.collect { state ->
                    val message = "handleScreenState $state"
                    val tag = logTag
                    AppLog.tag(tag)
                    AppLog.debug(message)
                    when {
                        state == ScreenState.Cleared -> {
                            hideLoadingDialog()
                            binding.aiDetectedObjectsView.setObjects(emptyList())
                        }

                        state == ScreenState.Loaded || state == ScreenState.Updated ||
                            state == ScreenState.Completed || state == ScreenState.Processed -> {
                            hideLoadingDialog()
                            errorSilent()
                            closeMessage()
                        }

                        // After a successful removal, both the stroke history (paths and
                        // redoPaths) and every mask are cleared, so the next selection starts on
                        // the new image; then the feedback layout is shown.
                        state == ScreenState.ObjectRemoved -> {
                            hideLoadingDialog()
                            val drawingView = binding.ixveLioPadView.binding.drawingView
                            drawingView.redoPaths.clear()
                            drawingView.paths.clear()
                            drawingView.invalidate()
                            errorSilent()
                            val resetView = binding.ixveLioPadView.binding.drawingView
                            resetView.masks.clear()
                            resetView.currentMask = null
                            resetView.refreshMask()
                            resetView.invalidate()
                            showMessage(R.layout.feedback_view) { FeedbackBinder(activity).invoke(it) }
                        }

                        // Unlike ObjectRemoved, a failed removal clears the strokes but keeps the
                        // masks, and reports through a short toast.
                        state == ScreenState.RemoveFailed -> {
                            hideLoadingDialog()
                            val drawingView = binding.ixveLioPadView.binding.drawingView
                            drawingView.redoPaths.clear()
                            drawingView.paths.clear()
                            drawingView.invalidate()
                            errorSilent()
                            Toast.makeText(activity, R.string.toast_something_went_wrong, Toast.LENGTH_SHORT).show()
                        }

                        state == ScreenState.Saved -> {
                            // The category usage counter is only incremented when isLoadAdsDialog
                            // is false, while the saved-image counter below is incremented on
                            // every save.
                            if (!isLoadAdsDialog) {
                                val count = CategoryEffects.getUsageCount()
                                CategoryEffects.setUsageCount(count + 1)
                            }
                            // Read-increment-write on the same preferences file: a stored 4
                            // becomes 5, and a missing key counts as 0, giving 1; apply() writes
                            // asynchronously.
                            val savedCount = IxveLioApplication.instance.getSharedPreferences("snap_edit", Context.MODE_PRIVATE)
                                .getInt("SAVED_REMOVE_IMAGE_COUNT", 0) + 1
                            IxveLioApplication.instance.getSharedPreferences("snap_edit", Context.MODE_PRIVATE).edit()
                                .putInt("SAVED_REMOVE_IMAGE_COUNT", savedCount).apply()
                            hideLoadingDialog()
                            showSaved(
                                viewModel().resultImage, sessionId(), viewModel().resultInfo(),
                            )
                        }

                        state == ScreenState.Failed -> {
                            // The session id is attached to the analytics event before the
                            // activity falls back to home.
                            val bundle = bundleOf(
                                "session_id" to this@apply.sessionId()
                            )
                            Firebase.analytics.logEvent(
                                "POPUP_SOMEWTHING_WRONG_LAUNCH", bundle
                            )
                            fallAndGoHome()
                        }

                        state == ScreenState.Loading -> {
                            showLoadingDialog()
                            binding.aiDetectedObjectsView.setObjects(emptyList())
                        }

                        // Names arrive as string resource ids and are resolved here; the dialog is
                        // only shown when the activity is at least STARTED, and because the state
                        // is reset to Idle below, a request that arrives while the activity is
                        // only CREATED is not shown later.
                        state is ScreenState.PermissionRequest -> {
                            if (state.show) {
                                val newPermissions = state.permissionNameIds.map {
                                    getString(it)
                                }
                                if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                                    showPermissionDialog(newPermissions)
                                }
                            } else {
                                hidePermissionDialog()
                            }
                        }

                        state == ScreenState.Idle -> {}
                    }

                    // Resetting to Idle lets the same state be emitted again, since a StateFlow
                    // skips a value equal to its current one, and keeps a restarted collector from
                    // replaying an already-handled outcome; the Idle emission itself reaches the
                    // empty branch.
                    viewModel().apply {
                        screenState.update { ScreenState.Idle }
                    }
                }
            }
            launch {
                viewModel().detectedObjects.collectLatest { state ->
                    val objects = state.objects
                    // A null objects list means there is nothing to draw yet, so the views are
                    // left unchanged.
                    if (objects != null) {
                        detectionListener?.onDetectionChanged(state.isComplete)
                        // Clearing selectedIds in the flow triggers another emission with an empty
                        // selection; this pass still applies the selectedIds it received.
                        viewModel().detectedObjects.update { it.copy(selectedIds = emptyList()) }
                        val padView = binding.ixveLioPadView
                        val drawingView = padView.binding.drawingView
                        val rects = drawingView.objectRects
                        rects.clear()
                        for (model in objects) {
                            // box holds left, top, right and bottom in image coordinates;
                            // drawMatrix maps them into view space, e.g. [10, 20, 110, 220] under
                            // a 0.5 scale becomes [5, 10, 55, 110].
                            val rect = RectF(model.box[0], model.box[1], model.box[2], model.box[3])
                            drawingView.drawMatrix.mapRect(rect)
                            rects[model] = rect
                            // Each object's mask is stored with its mapped rectangle under
                            // requiredMaskId, so masks are drawn at the same place as the object
                            // boxes.
                            drawingView.masksById[model.requiredMaskId] = Pair(model.mask, rect)
                        }
                        drawingView.invalidate()
                        val selectedIds = state.selectedIds
                        padView.selectObjects(selectedIds, true)
                        val objectsView = binding.aiDetectedObjectsView
                        objectsView.setObjects(objects)
                        objectsView.setSelectedIds(selectedIds.toSet(), true)
                        errorSilent()
                    }
                }
            }
            launch {
                viewModel().imageBitmap.collect { bitmap ->
                    if (bitmap != null) {
                        binding.ixveLioPadView.setImageBitmap(bitmap)
                    }
                }
            }
            launch {
                // The id list is replaced in both the drawing view and the list adapter, and masks
                // and selection are cleared, so neither view keeps state tied to the old ids.
                viewModel().objectIds.collect { ids ->
                    val drawingView = binding.ixveLioPadView.binding.drawingView
                    drawingView.objectIds.clear()
                    drawingView.objectIds.addAll(ids)
                    drawingView.masks.clear()
                    drawingView.invalidate()
                    val objectsView = binding.aiDetectedObjectsView
                    val adapter = objectsView.objectsAdapter
                    adapter.objectIds.clear()
                    adapter.objectIds.addAll(ids)
                    // filterItems runs before the notify calls so the adapter redraws from the
                    // filtered items.
                    adapter.filterItems()
                    adapter.selection.clear()
                    adapter.notifySelectionChanged()
                    adapter.notifyDataSetChanged()
                    objectsView.updateSelection()
                }
            }
            launch {
                viewModel().buttonEnabled.collect { enabled ->
                    binding.actionButton.isEnabled = enabled
                }
            }
            launch {
                viewModel().refreshState.collectLatest { state ->
                    val icon = if (state.requiresPremium) R.drawable.ic_diamond_magic_fill
                    else R.drawable.ic_refresh_rotate
                    binding.refreshButton.setCompoundDrawablesWithIntrinsicBounds(icon, 0, 0, 0)
                    errorSilent()
                }
            }
        }
    }
}
