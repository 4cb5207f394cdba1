package logging

/**
 * The other name of AppLog.
 */
object Logger {
    fun tag(tag: String) = AppLog.tag(tag)

    fun debug(message: String) = AppLog.debug(message)
}
