/*
 * Shows the developer layout and routes taps on the test-suite button through a shared dispatching
 * click listener. The screen keeps no state of its own.
 */
package ixvelio.apq.removf.screen.developer

import android.os.Bundle
import android.view.View
import app.base.BaseActivity
import app.clicks.DispatchClickListener
import ixvelio.apq.removf.R

/** Developer tools: opens the ad SDK's test suite. */
class DeveloperActivity : BaseActivity() {
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setContentView(R.layout.activity_developer)
		findViewById<View>(R.id.btnTestSuite).setOnClickListener(DispatchClickListener(this, 3))
	}
}
