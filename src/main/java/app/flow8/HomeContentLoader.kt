/*
 * Drives a HomeContentBlock from a flow of lists. load builds one block over the shared refs and
 * the producer scope, then hands it each emission in order. The call stays suspended until
 * contentFlow completes or its coroutine is cancelled.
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

class HomeContentLoader(

    private val contentFlow: Flow<List<*>>,

    private val wallpapersRef: Ref.ObjectRef<List<*>?>,

    private val collectionStatesRef: Ref.ObjectRef<List<CollectionState>?>,

    private val repository: ArtistFeedEntry,

    private val artistsRef: Ref.ObjectRef<FollowState?>,

    private val block: ProducerScope<ArtistFeedEntry>
) {
    suspend fun load() {
        val collector = HomeContentBlock(
            repository = repository,
            config = block,
            wallpaperItemsRef = wallpapersRef,
            collectionStatesRef = collectionStatesRef,
            artistsRef = artistsRef
        )
        // One block instance handles every emission, so whatever it keeps in the refs carries over
        // from one emission to the next. collect() with no action just runs the flow.
        contentFlow.onEach { collector.collect(it) }.collect()
    }
}
