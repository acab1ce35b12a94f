/*
 * Turns each upstream value into a list for the next collector, with the mode choosing how. Mode 0
 * emits the source's collection requests with one new request added, mode 1 emits category specs
 * flagged as enabled or not, and any other mode emits artists flagged the same way. Each value is
 * cast to the type its mode expects, so a mismatched value throws ClassCastException.
 */
package app.flow2

import kotlinx.coroutines.flow.FlowCollector
import app.content.id.CategoryType
import app.content.id.ContentCategorySpec
import app.resolution.Network2

class SearchResultCollector(
    val upstream: FlowCollector<Any?>,
    val source: SearchSourceState,
    val mode: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (mode) {
            0 -> {
                val request = value as CollectionsRequest
                upstream.emit(source.collectionRequests + listOf(CollectionsRequest(request.value)))
            }

            1 -> {
                val enabledCategories = value as List<*>
                val network = (source.categorySource.source as Network2)
                upstream.emit(
                    listOf(
                        ContentCategorySpec(CategoryType.Collection, network.lookup("collections")),
                        ContentCategorySpec(CategoryType.Singles, network.lookup("singles")),
                    ).map {
                        // A spec counts as enabled when its contentCategory, not the spec itself,
                        // is in the incoming list.
                        Pair(it, enabledCategories.contains(it.contentCategory))
                    },
                )
            }

            else -> {
                val enabledArtists = value as List<*>
                upstream.emit(source.artistRepository.getArtists().map { Pair(it, enabledArtists.contains(it)) })
            }
        }
    }
}
