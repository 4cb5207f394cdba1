/*
 * Shows the premium offer. It logs a launch event with the source, adds PremiumFragment once,
 * wires the restore and manage buttons, and watches two purchase signals. The first true from
 * either the plan view model's restored flow or the activity-scoped PremiumViewModel's purchased
 * flow sets RESULT_OK and finishes. A caller that started the screen for a result therefore learns
 * of the purchase.
 */
package ixvelio.apq.removf.screen.premium

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.base.BaseActivity
import app.clicks.DispatchClickListener
import app.clicks.MultiActionClickListener
import ixvelio.apq.removf.R
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.launch
import premium.PremiumFragment
import premium.PremiumPlanViewModel
import subscription.PremiumViewModel
import analytics.EventLogger;

/** The premium plan screen: hosts PremiumFragment, restore purchase and manage subscription. */
class PremiumPlanActivity : BaseActivity() {

	/**
	 * Overrides the base activity's view model. It is scoped to this activity, so it survives
	 * configuration changes.
	 */
	override val viewModel: PremiumPlanViewModel by lazy {
		ViewModelProvider(this)[PremiumPlanViewModel::class.java]
	}

	/** Where the screen was opened from (analytics source, e.g. "splash_screen"). */
	val source: String? get() = intent.getStringExtra(EXTRA_SOURCE)

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setContentView(R.layout.activity_premium_plan)
		// source is null when the extra is absent and is logged that way.
		EventLogger.instance().tracker.logEvent(null, "PREMIUM_PLAN_LAUNCH", bundleOf("source" to source), false)
		findViewById<View>(R.id.btnRestore).setOnClickListener(MultiActionClickListener(this, 3))
		findViewById<View>(R.id.btnManage).setOnClickListener(DispatchClickListener(this, 7))
		// A purchase or restore that billing answers true hands RESULT_OK back and closes; unpaid stays.
		lifecycleScope.launch {
			merge(viewModel.restored, ViewModelProvider(this@PremiumPlanActivity)[PremiumViewModel::class.java].purchased)
				.collect { if (it == true) { setResult(RESULT_OK); finish() } }
		}
		// Only on first creation. After recreation the fragment manager restores PremiumFragment
		// itself, and a replace would swap it for a fresh instance. commitNow attaches the
		// fragment before onCreate returns.
		if (savedInstanceState == null) {
			supportFragmentManager.beginTransaction()
				.replace(R.id.premiumContainer, PremiumFragment())
				.commitNow()
		}
	}

	companion object {
		const val EXTRA_SOURCE = "source"
		const val EXTRA_FROM_RESULT = "EXTRA_FROM_RESULT"

		fun createIntent(source: String, fromResult: Boolean, context: Context): Intent =
			Intent(context, PremiumPlanActivity::class.java)
				.putExtra(EXTRA_SOURCE, source)
				.putExtra(EXTRA_FROM_RESULT, fromResult)
	}
}
