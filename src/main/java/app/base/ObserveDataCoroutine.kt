/*
 * Passes each value of the view model's data flow to a collector bound to the activity.
 */
package app.base

internal suspend fun BaseActivity.observeData() {
	viewModel.dataFlow.collect(ObserveDataCollector(activity = this@observeData))
}
