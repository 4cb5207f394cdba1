/*
 * Keeps the outcome of restoring purchases in a state flow for the premium plan screen. Each
 * restorePurchase call overwrites it with whatever billing returns.
 */
package premium

import app.base.BaseViewModel
import billing.PlayBilling
import kotlinx.coroutines.flow.MutableStateFlow

/** Premium plan screen state: the result of the last restore (null before any). */
class PremiumPlanViewModel : BaseViewModel() {
	val restored = MutableStateFlow<Boolean?>(null)

	/** Asks billing for earlier purchases (the stand-in finds none unless a test made the user pro). */
	fun restorePurchase() {
		restored.value = PlayBilling.restorePurchases()
	}
}
