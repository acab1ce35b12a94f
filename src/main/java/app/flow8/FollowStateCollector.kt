/*
 * Handles each follow state that a flow emits. It stores the value in its ref, then passes all
 * three refs and the producer scope to WallpaperContentCollector.updateContent.
 */
package app.flow8

import app.artist3.ArtistFeedEntry
import app.collection.CollectionState
import app.flow11.FollowState
import kotlinx.coroutines.channels.ProducerScope
import kotlin.jvm.internal.Ref

class FollowStateCollector(

    private val repository: ArtistFeedEntry,

    private val block: ProducerScope<ArtistFeedEntry>,

    private val collectionStatesRef: Ref.ObjectRef<FollowState?>,

    private val artistsRef: Ref.ObjectRef<List<CollectionState>?>,

    private val fallbackRef: Ref.ObjectRef<List<*>?>
) {

    suspend fun collect(followState: FollowState) {
        // Keep the latest value, then rebuild the content from all refs.
        collectionStatesRef.element = followState
        // The names are swapped here. artistsRef holds the collection-state list and is passed as
        // collectionStateValues, while collectionStatesRef holds the follow state and is passed as
        // followState.
        WallpaperContentCollector.updateContent(
            collectionStateValues = artistsRef,
            artistFeedEntry = repository,
            followState = collectionStatesRef,
            feedItems = fallbackRef,
            source = block
        )
    }
}
