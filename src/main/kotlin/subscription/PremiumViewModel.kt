/*
 * Lists the two subscription plans, each with a product id, title resource and display price. It
 * also keeps the outcome of the last purchase in a state flow.
 */
package subscription

import android.app.Activity
import androidx.lifecycle.ViewModel
import billing.PlayBilling
import billing.PremiumPlan
import ixvelio.apq.removf.R
import kotlinx.coroutines.flow.MutableStateFlow

/** The plans offered and the outcome of the last purchase (null before any). */
class PremiumViewModel : ViewModel() {
	val plans = listOf(
		PremiumPlan("removf_weekly", R.string.premium_plan_weekly, "$2.99"),
		PremiumPlan("removf_yearly", R.string.premium_plan_yearly, "$19.99"),
	)
	val purchased = MutableStateFlow<Boolean?>(null)

	/** Starts the purchase of [plan]; the billing stand-in leaves the user unpaid. */
	fun purchase(activity: Activity, plan: PremiumPlan) {
		// Stores billing's answer exactly as returned. Each new attempt overwrites the result of
		// the one before.
		purchased.value = PlayBilling.launchPurchase(activity, plan.productId)
	}
}
