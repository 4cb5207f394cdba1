/*
 * Holds two hot shared flows a screen collects, one for arbitrary data events and one for text
 * messages; each lets emitters run up to 16 values ahead of a slow collector.
 */
package app.base

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableSharedFlow

/** View model of every BaseActivity: data events and user messages for the screen. */
open class BaseViewModel : ViewModel() {
	val dataFlow = MutableSharedFlow<Any>(extraBufferCapacity = 16)
	val messageFlow = MutableSharedFlow<String>(extraBufferCapacity = 16)
}
