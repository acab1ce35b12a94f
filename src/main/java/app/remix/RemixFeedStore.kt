package app.remix

import app.collection.CollectionRepository
import app.content.id.CollectionId
import app.content.id.WallpaperRemixParallax
import app.wallpaper6.WallpaperFlowProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * The remix feeds the app holds: the main feed ([updates]), the served remixes [provider]'s stream
 * holds (null until the stream first gives its list); and each collection's feed, the wallpapers of the collection
 * [collections] loads (null while there is no such collection).
 */
class RemixFeedStore(provider: WallpaperFlowProvider, private val collections: CollectionRepository, scope: CoroutineScope) : RemixFeedSource {
    override val updates = MutableStateFlow<RemixFeed?>(null)

    init {
        scope.launch { provider.source.contentFlow().collect { updates.value = RemixFeed(it as List<WallpaperRemixParallax>) } }
    }

    override fun collectionFeed(id: CollectionId): Flow<RemixFeed?> = collections.observeCollection(id).map { it?.let { RemixFeed(it.wallpapers) } }
}
