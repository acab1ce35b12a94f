/*
 * For each collection entry not marked Skipped, loads the first feed that its collection yields,
 * in entry order. It then emits all the feeds it found to the collector as one list.
 */
package app.flow8

import app.content.id.CollectionEntry
import app.content.id.EntryType
import app.remix.RemixFeed
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.firstOrNull
import kotlin.coroutines.Continuation

class ArtistItemsFlowCollector(
    val entries: List<CollectionEntry>,
    val repository: ArtistRepository
) : suspend (FlowCollector<Any?>) -> Unit {
    /** The compiled suspend-lambda form `ListToFlowMapper` builds (the continuation is not kept). */
    constructor(entries: List<CollectionEntry>, repository: ArtistRepository, completion: Continuation<*>?) : this(entries, repository)

    override suspend operator fun invoke(collector: FlowCollector<Any?>) {
        val updatedItems = ArrayList<RemixFeed>()
        for (entry in entries) {
            var feed: RemixFeed? = null
            if (entry.type != EntryType.Skipped) {
                // firstOrNull suspends until the collection's feed flow gives its first value, so
                // entries are resolved one after another. An empty flow or a null first value
                // leaves the entry out.
                feed = repository.collectionFeed(entry.reference.toCollectionId()).firstOrNull()
            }
            if (feed != null) {
                updatedItems.add(feed)
            }
        }
        // This is emitted exactly once per invocation, as an empty list when every entry was
        // skipped or had no feed.
        collector.emit(updatedItems)
    }
}
