// Stands for the app's flow-collect helper: collects the flow while the owner is at least STARTED.
package com.airbnb.epoxy

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

object k0_2 {
    @JvmStatic
    fun <T> e(flow: Flow<T>, owner: LifecycleOwner, collector: FlowCollector<T>) {
        owner.lifecycleScope.launch {
            owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                flow.collect(collector)
            }
        }
    }
}
