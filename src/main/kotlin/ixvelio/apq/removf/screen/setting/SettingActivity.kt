/*
 * Builds the settings screen from a view binding. The share, rate and switch-row taps go through
 * shared click listeners, the developer button opens DeveloperActivity, and the version text fills
 * a string resource. The switch shows and writes the SETTING_SWITCH boolean in AppPrefs, which
 * reads as false when it was never set.
 */
package ixvelio.apq.removf.screen.setting

import android.content.Intent
import android.os.Bundle
import android.view.View
import app.base.BaseActivity
import app.clicks.NavigationClickListener
import app.clicks.RouterClickListener
import app.clicks.ScreenSecondaryClickListener
import databinding.SettingBinding
import ixvelio.apq.removf.R
import ixvelio.apq.removf.screen.developer.DeveloperActivity
import prefs.AppPrefs

/** Settings: share, rate, the settings switch (kept in prefs) and the developer screen. */
class SettingActivity : BaseActivity() {

	lateinit var binding: SettingBinding

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		binding = SettingBinding.inflate(layoutInflater)
		setContentView(binding.root)
		binding.btnBack.setOnClickListener { finish() }
		binding.btnShare.setOnClickListener(NavigationClickListener(this, 9))
		binding.btnRate.setOnClickListener(RouterClickListener(this, 9))
		binding.root.findViewById<View>(R.id.layoutSwitch).setOnClickListener(ScreenSecondaryClickListener(this, 8))
		binding.btnDeveloper.setOnClickListener { startActivity(Intent(this, DeveloperActivity::class.java)) }
		binding.tvVersion.text = getString(R.string.setting_version, "4.4.0")
		binding.settingSwitch.isChecked = AppPrefs.prefs().getBoolean(KEY_SETTING_SWITCH, false)
		// The listener is attached after the initial isChecked, so loading the stored value does
		// not write it back. apply saves asynchronously.
		binding.settingSwitch.setOnCheckedChangeListener { _, checked ->
			AppPrefs.prefs().edit().putBoolean(KEY_SETTING_SWITCH, checked).apply()
		}
	}

	companion object {
		const val KEY_SETTING_SWITCH = "SETTING_SWITCH"
	}
}
