package flows

import app.artist3.ArtistFeedEntry
import app.flow8.ArtistsContentResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * [source]'s values through the map [kind] picks; 6 (the all-artists screen's artists): each list
 * of the repository's artist entries as the page of their artists.
 */
class MappedFlow(private val source: Flow<*>, private val kind: Int) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        source.collect { value ->
            collector.emit(
                when (kind) {
                    6 -> ArtistsContentResult((value as List<*>).map { (it as ArtistFeedEntry).artist })
                    else -> throw IllegalArgumentException("Unknown MappedFlow kind: $kind")
                }
            )
        }
    }
}
