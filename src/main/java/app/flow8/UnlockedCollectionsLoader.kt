/*
 * Feeds a flow of follow states into a FollowStateCollector. load stays suspended until
 * contentFlow completes or is cancelled.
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

class UnlockedCollectionsLoader(

    private val contentFlow: Flow<FollowState>,

    private val wallpapersRef: Ref.ObjectRef<FollowState?>,

    private val collectionStatesRef: Ref.ObjectRef<List<CollectionState>?>,

    private val repository: ArtistFeedEntry,

    private val fallbackRef: Ref.ObjectRef<List<*>?>,

    private val block: ProducerScope<ArtistFeedEntry>
) {
    suspend fun load() {
        // wallpapersRef holds the FollowState and becomes the collector's collectionStatesRef,
        // which receives each emission. The collection-state list in collectionStatesRef is passed
        // on as artistsRef.
        val collector = FollowStateCollector(
            repository = repository,
            block = block,
            collectionStatesRef = wallpapersRef,
            artistsRef = collectionStatesRef,
            fallbackRef = fallbackRef
        )
        // Emissions are handled one at a time and in order, since onEach suspends on each collect
        // call.
        contentFlow.onEach { collector.collect(it) }.collect()
    }
}
