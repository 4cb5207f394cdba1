/*
 * Runs the splash sequence in one lifecycle coroutine: ads init, open ad, then either the premium
 * plan or Home. Each step waits for the one before it, and destroying the activity cancels
 * whatever remains.
 */
package ixvelio.apq.removf.screen.splash

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.base.BaseActivity
import app.ui.splash.SplashToHomeAction
import app.ui.splash.SplashToPremiumAction
import ixvelio.apq.removf.R
import kotlinx.coroutines.launch

/** Launcher screen: inits ads, shows the open ad, then hands over to Home or the premium plan. */
class SplashScreenActivity : BaseActivity() {

	override val viewModel: SplashScreenViewModel by lazy {
		ViewModelProvider(this)[SplashScreenViewModel::class.java]
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setContentView(R.layout.activity_splash)
		lifecycleScope.launch {
			viewModel.initAds(this@SplashScreenActivity)
			viewModel.loadAndShowOpenAds()
			// Takes the premium branch only for unpaid users who have the start setting on.
			if (viewModel.shouldOpenPremium()) {
				SplashToPremiumAction(this@SplashScreenActivity).invoke()
			} else {
				SplashToHomeAction(this@SplashScreenActivity).invoke()
			}
		}
	}
}
