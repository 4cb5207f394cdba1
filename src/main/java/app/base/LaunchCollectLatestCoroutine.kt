/*
 * Collects a flow whenever the owner is at least in the given state, stopping collection below it
 * and restarting it on return.
 */
package app.base

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

suspend fun launchCollectLatest(
	lifecycleOwner: LifecycleOwner,
	minState: Lifecycle.State,
	flow: Flow<Any>,
	action: (Any) -> Unit
) {
	lifecycleOwner.lifecycle.repeatOnLifecycle(minState) {
		// collectLatest cancels an action still running when a newer value arrives.
		flow.collectLatest { action(it) }
	}
}
