/*
 * Holds an event name and its parameter bundle. Each call of log sends both through EventLogger's
 * tracker again, so two calls log the event twice.
 */
package analytics

import android.os.Bundle

/** A named analytics event with its parameters, logged through EventLogger. */
class AnalyticsEvent(val name: String, val params: Bundle = Bundle()) {
    fun log() {
        EventLogger.instance().tracker.logEvent(null, name, params, false)
    }
}
