package app.flow2

import app.viewmodel.StateHolder
import kotlin.coroutines.Continuation

/**
 * The combine transforms of [FlowOperator]'s combining kinds, told apart by [kind]; [owner] is
 * the object whose flows are combined. Kind 5 is [StateHolder]'s state with its latest event: the
 * combined value is the holder's state, taken again on each event.
 */
class SingleContinuation(
    completion: Continuation<*>?,
    private val owner: Any?,
    private val kind: Int,
) : suspend (Any?, Any?) -> Any? {
    override suspend fun invoke(state: Any?, event: Any?): Any? =
        when (kind) {
            5 -> state
            else -> throw IllegalArgumentException("SingleContinuation kind $kind is not built")
        }
}
