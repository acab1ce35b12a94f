/*
 * Handles each list of collection states that a flow emits. It stores the list in its ref, then
 * passes that ref, the follow-state ref, fallbackRef and the producer scope to
 * WallpaperContentCollector.updateContent. Refs are mutable holders, so collectors given the same
 * ref instances see each other's latest values.
 */
package app.flow8

import app.artist3.ArtistFeedEntry
import app.collection.CollectionState
import app.flow11.FollowState
import kotlinx.coroutines.channels.ProducerScope
import kotlin.jvm.internal.Ref

class CollectionStatesCollector(

    private val repository: ArtistFeedEntry,

    private val block: ProducerScope<ArtistFeedEntry>,

    private val collectionStatesRef: Ref.ObjectRef<List<CollectionState>?>,

    private val artistsRef: Ref.ObjectRef<FollowState?>,

    private val fallbackRef: Ref.ObjectRef<List<*>?>
) {

    suspend fun collect(collectionStates: List<CollectionState>) {
        // Keep the latest value, then rebuild the content from all refs.
        collectionStatesRef.element = collectionStates
        // The store comes first so that updateContent reads this emission through the ref rather
        // than the previous one.
        WallpaperContentCollector.updateContent(
            collectionStateValues = collectionStatesRef,
            artistFeedEntry = repository,
            followState = artistsRef,
            feedItems = fallbackRef,
            source = block
        )
    }
}
