package app.base

import android.net.Uri
import androidx.appcompat.app.AppCompatActivity

/** Base of the app's screens: VIP state (billing stand-in: never VIP) and the result screen. */
open class BaseActivity : AppCompatActivity() {
    open val isVip: Boolean
        get() = false

    open fun showResult(imagePath: String?, imageUri: Uri?, service: String?) {
    }
}
