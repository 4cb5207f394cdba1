/*
 * A suspend function type over a coroutine scope; its only work, when invoked, is the view model's
 * revert call.
 */
package editor.removeobject.listeners

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** The confirmed revert, launched in the view model's scope: back to the original image. */
class RevertTask(
    private val viewModel: RemoveObjectViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.revert()
    }
}
