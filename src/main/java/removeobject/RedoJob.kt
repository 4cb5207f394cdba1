/*
 * A suspend function that calls redo on the given RemoveObjectViewModel when the coroutine it is
 * launched in invokes it.
 */
package removeobject

import editor.removeobject.listeners.RemoveObjectViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** The redo of the last undone remove-objects step, launched in the view model's scope. */
class RedoJob(
    private val viewModel: RemoveObjectViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.redo()
    }
}
