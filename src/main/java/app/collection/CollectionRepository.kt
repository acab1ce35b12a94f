package app.collection

import app.content.id.CollectionId
import app.content.id.WallpaperCategory
import app.content.id.WallpaperRemixParallax
import app.wallpaper6.WallpaperFlowProvider
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow

/**
 * Collection = the wallpapers of category with same id.
 *
 * This class transforms the wallpaper flow into collection flows.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class CollectionRepository(
    val source: WallpaperFlowProvider,
) {

    /**
     * flatMapLatest cancels an in-progress collection build when the categories change, so a stale
     * list is never emitted after a newer category set.
     */
    val collectionsFlow: Flow<List<Collection>> = (source.source.eventFlow() as Flow<List<WallpaperCategory>>)
        .flatMapLatest { categories ->
            flow { ArtistCollectionsCollector(categories, this@CollectionRepository).collectInto(this) }
        }

    /**
     * Provides all the wallpapers of the category with same id as collection id.
     */
    fun observeCollection(id: CollectionId): Flow<Collection?> {
        val categoryId = id.toCategoryId()
        val categoryFlow = source.itemFlow(categoryId)
        // This is the same category flow as categoryFlow, combined with all items to resolve the
        // category's wallpapers.
        val collectionFlow = source.itemFlow(id.toCategoryId())
            .combine(source.source.contentFlow()) { categoryItems, items ->
                (categoryItems as WallpaperCategory?)?.let { WallpaperFlowProvider.filterMatching(source, it, items as List<WallpaperRemixParallax>) }
            }

        // Emits only after both the category and the resolved items have produced a value, then
        // again on any change to either; a category none of whose remixes is listed has no wallpapers,
        // and while the category is not listed there is no collection (null).
        return combine(categoryFlow, collectionFlow) { category, collection ->
            if (category == null) return@combine null

            Collection(
                id = id,
                wallpapers = collection.orEmpty(),
                label = (category as WallpaperCategory).label
            )
        }
    }
}
