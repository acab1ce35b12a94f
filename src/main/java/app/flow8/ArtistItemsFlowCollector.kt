package app.flow8

import app.content.id.CollectionEntry
import app.content.id.EntryType
import app.remix.RemixFeed
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.firstOrNull

/**
 * Loads the first feed of each non-skipped entry in order and emits them once as a single list.
 */
class ArtistItemsFlowCollector(
    val entries: List<CollectionEntry>,
    val repository: ArtistRepository
) {
    suspend operator fun invoke(collector: FlowCollector<List<RemixFeed>>) {
        val updatedItems = ArrayList<RemixFeed>()
        for (entry in entries) {
            var feed: RemixFeed? = null
            if (entry.type != EntryType.Skipped) {
                feed = repository.collectionFeed(entry.reference.toCollectionId()).firstOrNull()
            }
            // Entries whose feed flow ends without a value are dropped instead of emitted as null.
            if (feed != null) {
                updatedItems.add(feed)
            }
        }
        collector.emit(updatedItems)
    }
}
