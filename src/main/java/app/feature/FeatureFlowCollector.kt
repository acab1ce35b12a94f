package app.feature

import kotlinx.coroutines.flow.FlowCollector

/**
 * The feature flows' collector: hands each value its upstream emits on to [downstream]. Its emit
 * suspends at the downstream call, which is where [CollectorContinuation] and
 * [CollectorContinuationAlt] resume it; nothing in the tree shows a value being changed on the way.
 */
class FeatureFlowCollector(private val downstream: FlowCollector<Any?>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        downstream.emit(value)
    }
}
