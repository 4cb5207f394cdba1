/*
 * Shows messages as short snackbars with a tint chosen by the builder's type, an optional start
 * icon on the text, and a close action. Analytics events from the builder are logged on show and
 * on the matching dismiss reason. Any other dismiss reason logs nothing.
 */
package toast

import android.view.View
import android.widget.TextView
import analytics.AnalyticsEvent
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar

/**
 * The app's in-screen message: text with an optional icon, shown as a snackbar with a close
 * action; each builder event is logged when shown, closed by time out, or closed by a tap.
 */
class ToastMessage(val builder: Builder) {

    class Builder {
        /** 0 info, 1 success, 2 warning. */
        var type: Int = 0
        var text: String? = null
        var icon: Int = 0
        var launchEvent: AnalyticsEvent? = null
        var autoDismissEvent: AnalyticsEvent? = null
        var tapCloseEvent: AnalyticsEvent? = null
    }

    companion object {
        /**
         * One tint per type, indexed by Builder.type.
         */
        private val COLORS = intArrayOf(0xFF111827.toInt(), 0xFF15803D.toInt(), 0xFFB45309.toInt())

        @JvmStatic
        fun show(message: ToastMessage, view: View) {
            val builder = message.builder
            val snackbar = Snackbar.make(view, builder.text.orEmpty(), Snackbar.LENGTH_SHORT)
            // An out-of-range type is clamped rather than failing: -1 uses the first tint and 7
            // the last.
            snackbar.setBackgroundTint(COLORS[builder.type.coerceIn(0, COLORS.size - 1)])
            // Icon 0 means no icon. Any other icon goes on the snackbar's own text view, on the
            // start side so it follows layout direction.
            if (builder.icon != 0) {
                snackbar.view.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)
                    ?.setCompoundDrawablesRelativeWithIntrinsicBounds(builder.icon, 0, 0, 0)
            }
            // The action does nothing itself, but tapping it dismisses the snackbar with
            // DISMISS_EVENT_ACTION, and that logs the tap-close event.
            snackbar.setAction("✕") {}
            snackbar.addCallback(object : BaseTransientBottomBar.BaseCallback<Snackbar>() {
                override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
                    when (event) {
                        DISMISS_EVENT_TIMEOUT -> builder.autoDismissEvent?.log()
                        DISMISS_EVENT_ACTION -> builder.tapCloseEvent?.log()
                    }
                }
            })
            snackbar.show()
            // The launch event is logged right after show is requested, without waiting for the
            // snackbar to appear.
            builder.launchEvent?.log()
        }
    }
}
