package flows

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A flow of the one [value] it holds; kind 27 emits it once and completes (the cached content, or
 * the error saying none is cached).
 */
class SingleValueFlow(private val value: Any?, private val kind: Int) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (kind) {
            27 -> collector.emit(value)
            else -> throw IllegalArgumentException("Unknown SingleValueFlow kind: $kind")
        }
    }
}
