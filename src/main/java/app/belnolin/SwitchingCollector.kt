package app.belnolin

import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes each value on to [downstream]. [kind] is the stream it serves (`app.adapt.FlowAdapter`
 * kinds 22-25 use 2, 4, 6 and 15); none of them maps its values on the way.
 */
class SwitchingCollector(val downstream: FlowCollector<Any?>, val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) = downstream.emit(value)
}
