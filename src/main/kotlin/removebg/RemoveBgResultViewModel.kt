/*
 * Shares the current remove-background image path through one state flow. Every screen that holds
 * this view model sees the same value.
 */
package removebg

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow

/** Activity-wide state of the remove-background flow: the path of the image being worked on. */
class RemoveBgResultViewModel : ViewModel() {
    val resultState = MutableStateFlow(ResultState())

    data class ResultState(val path: String? = null)
}
