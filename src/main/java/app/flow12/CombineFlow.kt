package app.flow12

import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine

/**
 * The latest values of the three [flows] combined by [transform] (a suspend lambda over one value
 * of each, as `app.license2.CombineState` is), once each has a value: kotlinx's `combine`.
 */
class CombineFlow(
    val flows: Array<Flow<*>>,
    val transform: Function4<Any?, Any?, Any?, Continuation<Any?>, Any?>,
) : Flow<Any?> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun collect(collector: FlowCollector<Any?>) {
        val combiner = transform as suspend (Any?, Any?, Any?) -> Any?
        combine(flows.map { it as Flow<Any?> }) { values -> combiner(values[0], values[1], values[2]) }.collect(collector)
    }
}
