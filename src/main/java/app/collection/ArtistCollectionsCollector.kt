package app.collection

import app.content.id.CategoryType
import app.content.id.WallpaperCategory
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.firstOrNull

/**
 * Looks up the collection of each given category through [CollectionRepository.observeCollection]
 * and emits them together as one list.
 */
class ArtistCollectionsCollector(
    private val categories: List<WallpaperCategory>,
    private val repository: CollectionRepository,
) {

    /**
     * Non-collection categories are skipped, and a collection whose flow completes without
     * emitting is dropped, so the list can be shorter than categories.
     */
    suspend fun collectInto(collector: FlowCollector<List<Collection>>) {
        val collections = categories.mapNotNull {
            if (it.categoryType == CategoryType.NonCollection) return@mapNotNull null
            // Only the first value of each collection is taken, and categories are awaited one
            // after another.
            repository.observeCollection(it.id.toCollectionId()).firstOrNull()
        }
        collector.emit(collections)
    }
}
