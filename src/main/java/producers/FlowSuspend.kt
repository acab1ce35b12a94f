package producers

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A flow producer that switches on [kind]. Kind 16 (DownloadRepository's state) hands on each value
 * of [source] as it comes, for [target] to keep.
 */
class FlowSuspend(val kind: Int, val source: Flow<*>, val target: Any?) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (kind) {
            16 -> source.collect { collector.emit(it) }
            else -> throw IllegalArgumentException("unknown kind $kind")
        }
    }
}
