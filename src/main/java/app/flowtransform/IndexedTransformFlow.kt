package app.flowtransform

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A flow over [source] whose [kind] picks the transform. Only the kinds of the tree's callers are
 * written.
 */
class IndexedTransformFlow(private val source: Flow<*>, private val kind: Int) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (kind) {
            // ArtistScreenController.startStartupIfAbsent waits for the first value of this: the
            // readiness values that are true.
            11 -> source.collect { if (it == true) collector.emit(it) }
            else -> throw IllegalArgumentException("IndexedTransformFlow kind $kind is not written")
        }
    }
}
