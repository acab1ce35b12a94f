package app.flow8

import app.artist3.ArtistRepository
import app.collection.CollectionState
import app.flow11.FollowState
import purchase.CustomerInfoValue
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kotlin.jvm.internal.Ref

class SignUpContentLoader(

    private val sourceFlow: Flow<List<CollectionState>>,

    private val wallpapersRef: Ref.ObjectRef<List<CollectionState>?>,

    private val repository: ArtistRepository,

    private val collectionStatesRef: Ref.ObjectRef<FollowState?>,

    private val fallbackRef: Ref.ObjectRef<Any?>,

    private val block: CustomerInfoValue
) {
    suspend fun load() {
        // The loader's wallpaper ref feeds the collector's collection-state slot and its
        // follow-state ref feeds the artist slot, so these names cross on purpose.
        val collector = CollectionStatesCollector(
            repository = repository,
            block = block,
            collectionStatesRef = wallpapersRef,
            artistsRef = collectionStatesRef,
            fallbackRef = fallbackRef
        )
        // Each emitted list replaces the stored collection states and triggers a rebuild; the call
        // returns only when the source flow completes.
        sourceFlow.onEach { collector.collect(it) }.collect()
    }
}
