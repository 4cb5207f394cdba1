/*
 * Reads the Uri from the fragment's required arguments and sets it on the result ImageView.
 * requireArguments throws when the fragment has no arguments, and a missing "uri" entry yields
 * null.
 */
package ixvelio.apq.removf.screen.removebg.result

import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.core.os.BundleCompat
import androidx.fragment.app.Fragment
import ixvelio.apq.removf.R

/** Shows the saved remove-background image (argument "uri", see ToImageResultAction). */
class ImageResultFragment : Fragment(R.layout.fragment_remove_bg_result) {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val uri = BundleCompat.getParcelable(requireArguments(), "uri", Uri::class.java)
        view.findViewById<ImageView>(R.id.result_image).setImageURI(uri)
    }
}
