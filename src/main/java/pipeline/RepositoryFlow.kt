package pipeline

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import network.DatabaseMigrator
import network.Success

/**
 * A repository's flow over [source]; [kind] 8 passes each result on and keeps a [Success] as the
 * [owner] DatabaseMigrator's cached content.
 */
class RepositoryFlow(private val kind: Int, private val source: Flow<*>, private val owner: Any) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (kind) {
            8 -> source.collect { result ->
                if (result is Success) (owner as DatabaseMigrator).cachedContent = result
                collector.emit(result)
            }
            else -> throw IllegalArgumentException("Unknown RepositoryFlow kind: $kind")
        }
    }
}
