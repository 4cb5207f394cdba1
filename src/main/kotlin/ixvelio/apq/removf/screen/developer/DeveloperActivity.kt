package ixvelio.apq.removf.screen.developer

import android.os.Bundle
import app.base.BaseActivity
import ixvelio.apq.removf.R

/** Developer tools: opens the ad SDK's test suite. */
class DeveloperActivity : BaseActivity() {
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setContentView(R.layout.activity_developer)
	}
}
