/*
 * Each new artist list is stored in a shared reference cell. The collector then passes that cell,
 * the wallpaper and highlight cells, the source entry and the producer scope to
 * WallpaperContentCollector.updateContent.
 */
package app.flow8

import app.artist3.ArtistFeedEntry
import app.collection.CollectionState
import app.flow11.FollowState
import kotlin.jvm.internal.Ref.ObjectRef
import kotlinx.coroutines.channels.ProducerScope

class ArtistsContentCollector(
    private val scope: ProducerScope<ArtistFeedEntry>,
    private val artistsRef: ObjectRef<List<CollectionState>?>,
    private val wallpapersRef: ObjectRef<List<*>?>,
    private val source: ArtistFeedEntry,
    private val highlightsRef: ObjectRef<FollowState?>
) {
    suspend fun collect(artists: List<CollectionState>) {
        // The list is assigned before the update call so that updateContent, which receives
        // artistsRef, gets this list rather than the previous one.
        artistsRef.element = artists
        WallpaperContentCollector.updateContent(wallpapersRef, source, highlightsRef, artistsRef, scope)
    }
}
