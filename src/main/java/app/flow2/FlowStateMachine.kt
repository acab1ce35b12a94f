package app.flow2

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flowOf
import kotlin.coroutines.Continuation

/**
 * The latest-value steps of [TrackingRepository] (decompiled Java creates it as a suspend lambda:
 * `FlowStateMachine(null, repository, kind)`), each emitting the flow the next step forwards.
 * Kind 0: the collection requests made so far, as a flow of that one list.
 */
class FlowStateMachine(
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val owner: TrackingRepository,
    private val kind: Int,
) : suspend (FlowCollector<Any?>, Any?) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>, value: Any?) {
        when (kind) {
            0 -> collector.emit(flowOf(value as List<*>))
            else -> throw IllegalArgumentException("FlowStateMachine kind $kind is not written")
        }
    }
}
