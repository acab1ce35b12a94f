package app.flow8

import app.artist3.ArtistFeedEntry
import app.collection.CollectionState
import app.flow11.FollowState
import kotlinx.coroutines.channels.ProducerScope
import kotlin.jvm.internal.Ref

/**
 * The feed-item collector of `WallpaperContentCollector`: stores each list of items the entry's
 * folder links resolve to, then sends the entry rebuilt from all refs.
 */
class HomeContentBlock(
    private val repository: ArtistFeedEntry,
    private val config: ProducerScope<ArtistFeedEntry>,
    private val wallpaperItemsRef: Ref.ObjectRef<List<*>?>,
    private val collectionStatesRef: Ref.ObjectRef<List<CollectionState>?>,
    private val artistsRef: Ref.ObjectRef<FollowState?>,
) {
    suspend fun collect(items: List<*>) {
        wallpaperItemsRef.element = items
        WallpaperContentCollector.updateContent(wallpaperItemsRef, repository, artistsRef, collectionStatesRef, config)
    }
}
