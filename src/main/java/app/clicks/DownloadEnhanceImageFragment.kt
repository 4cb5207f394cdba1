package app.clicks

import android.os.Bundle
import androidx.fragment.app.DialogFragment

/** Tier dialog before saving (shell area); only what the sky wizard needs. */
class DownloadEnhanceImageFragment : DialogFragment() {
    interface Listener {
        fun onProTierSelected()
    }

    @JvmField
    var listener: Listener? = null

    fun getServiceMode(): String = arguments?.getString("BUNDLE_SERVICE").orEmpty()

    companion object {
        fun newInstance(service: String): DownloadEnhanceImageFragment =
            DownloadEnhanceImageFragment().apply {
                arguments = Bundle().apply { putString("BUNDLE_SERVICE", service) }
            }
    }
}
