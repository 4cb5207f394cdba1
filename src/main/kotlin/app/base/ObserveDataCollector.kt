/*
 * Forwards every value collected from a data flow straight to the activity's onData, one call per
 * emission, in collection order.
 */
package app.base

import kotlinx.coroutines.flow.FlowCollector

/** Hands each value of the view model's dataFlow to the activity. */
class ObserveDataCollector(private val activity: BaseActivity) : FlowCollector<Any> {
	override suspend fun emit(value: Any) {
		activity.onData(value)
	}
}
