/*
 * Collects the view model's message flow only while the activity is started, restarting collection
 * on each new start.
 */
package app.base

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.launch

internal suspend fun BaseActivity.observeDataRepeat() {
	repeatOnLifecycle(state = Lifecycle.State.STARTED) {
		launch { // Concurrent
			viewModel.messageFlow.collect(ObserveDataMessageCollector(activity = this@observeDataRepeat))
		}
	}
}
