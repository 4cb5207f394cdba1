/*
 * Forwards every collected message string to the activity's showMessage, one call per emission, in
 * collection order.
 */
package app.base

import kotlinx.coroutines.flow.FlowCollector

/** Shows each message of the view model's messageFlow. */
class ObserveDataMessageCollector(private val activity: BaseActivity) : FlowCollector<String> {
	override suspend fun emit(value: String) {
		activity.showMessage(value)
	}
}
