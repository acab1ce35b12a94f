package app.flow2

import kotlinx.coroutines.flow.FlowCollector

/**
 * A collector that hands each value on to [downstream] after [transform]; [kind] picks the form.
 * Only the kind of a built caller is written: kind 1 (`app.flow3.collectMapped`) emits
 * `transform(value)`.
 */
class FlowMapCollector(
    private val kind: Int,
    private val downstream: FlowCollector<Any?>,
    private val transform: (Any?) -> Any?,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            1 -> downstream.emit(transform(value))
            else -> throw IllegalArgumentException("FlowMapCollector kind $kind is not built")
        }
    }
}
