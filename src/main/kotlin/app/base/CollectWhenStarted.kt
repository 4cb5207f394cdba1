/*
 * Launches a coroutine in the owner's lifecycle scope. It collects the flow each time the owner
 * reaches STARTED and cancels that collection when the owner drops below STARTED. The outer
 * coroutine ends when the owner is destroyed.
 */
package app.base

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/** Collects the flow while the owner is at least STARTED. */
fun <T> collectWhenStarted(flow: Flow<T>, owner: LifecycleOwner, collector: FlowCollector<T>) {
    owner.lifecycleScope.launch {
        owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            flow.collect(collector)
        }
    }
}
