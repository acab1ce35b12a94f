/*
 * Feeds a flow of collection-state lists into a CollectionStatesCollector. load stays suspended
 * for as long as sourceFlow is active.
 */
package app.flow8

import app.artist3.ArtistFeedEntry
import app.collection.CollectionState
import app.flow11.FollowState
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kotlin.jvm.internal.Ref

class SignUpContentLoader(

    private val sourceFlow: Flow<List<CollectionState>>,

    private val wallpapersRef: Ref.ObjectRef<List<CollectionState>?>,

    private val repository: ArtistFeedEntry,

    private val collectionStatesRef: Ref.ObjectRef<FollowState?>,

    private val fallbackRef: Ref.ObjectRef<List<*>?>,

    private val block: ProducerScope<ArtistFeedEntry>
) {
    suspend fun load() {
        // The names shift at this boundary. wallpapersRef becomes the collector's
        // collectionStatesRef and receives each list, while this class's collectionStatesRef,
        // which holds a FollowState, becomes artistsRef.
        val collector = CollectionStatesCollector(
            repository = repository,
            block = block,
            collectionStatesRef = wallpapersRef,
            artistsRef = collectionStatesRef,
            fallbackRef = fallbackRef
        )
        // Each list is fully handled before the next one is taken, because onEach waits for the
        // suspending collect.
        sourceFlow.onEach { collector.collect(it) }.collect()
    }
}
