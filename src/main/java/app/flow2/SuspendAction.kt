package app.flow2

import app.flow8.ConnectionsContentResult
import kotlin.coroutines.Continuation
import widget.connections.ConnectionsPresenter

/**
 * A combine step over two values, chosen by [kind]; [receiver] is what the step works for. Kind 6
 * is the connections screen's: the repository's connections (the first value; the second, the
 * analytics user id, only re-runs it) made into the screen state by the presenter [receiver].
 * The step does not suspend, so the continuation is not used.
 */
class SuspendAction(
    val receiver: Any?,
    val completion: Continuation<*>?,
    val kind: Int,
) : Function3<Any?, Any?, Continuation<Any?>, Any?> {

    override fun invoke(first: Any?, second: Any?, continuation: Continuation<Any?>): Any? =
        when (kind) {
            6 -> (receiver as ConnectionsPresenter).buildState(first as ConnectionsContentResult?)
            else -> error("SuspendAction kind $kind is not written: no caller in the tree uses it")
        }
}
