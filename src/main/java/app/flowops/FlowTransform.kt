package app.flowops

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * A flow over [source] whose [kind] picks the transform: 2 (the session's message URLs
 * `app.download2.NetworkContentDownloader` downloads) passes each URL on once until it changes.
 */
class FlowTransform(private val source: Flow<*>, private val kind: Int) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        when (kind) {
            2 -> source.distinctUntilChanged().collect { collector.emit(it as String) }
            else -> throw IllegalArgumentException("Unknown FlowTransform kind: $kind")
        }
    }
}
