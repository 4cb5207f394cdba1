/*
 * Sends the app's info, debug and error messages to Android's log under one shared tag. Calling
 * tag() changes that tag for every later message from any caller.
 */
package logging

import android.util.Log

/**
 * The app's log: tag sets the tag of the next messages.
 */
class AppLog {
    companion object Forest {
        private var tag = "IxveLio"

        fun tag(tag: String) {
            this.tag = tag
        }

        fun log(message: String) {
            Log.i(tag, message)
        }

        fun debug(message: String) {
            Log.d(tag, message)
        }

        fun error(throwable: Throwable) {
            Log.e(tag, throwable.message, throwable)
        }
    }
}
