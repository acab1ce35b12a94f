/*
 * Wraps configuration activation as a coroutine launch block and swallows any exception, so a
 * failed activation just ends the task.
 */
package app.flow14

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

suspend fun activateConfigTask(repository: ConfigRepository) {
    run {
        try {
            ConfigRepository.activate(repository)
        } catch (ignored: Exception) {
        }
    }
}

/**
 * The compiled form of the launch block `{ activateConfigTask(repository) }` that
 * FlowStartAction kind 1 hands to `launch`.
 */
class ActivateConfigTask(
    private val repository: ConfigRepository,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : (CoroutineScope, Continuation<Unit>) -> Any? {
    /**
     * Starts the suspend body directly on the given continuation with no dispatcher, returning
     * COROUTINE_SUSPENDED if it suspends and its result otherwise.
     */
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? =
        suspend { activateConfigTask(repository) }.startCoroutineUninterceptedOrReturn(continuation)
}
