package app.flow8

import app.artist3.ArtistRepository
import app.collection.CollectionState
import app.flow11.FollowState
import purchase.CustomerInfoValue
import kotlin.jvm.internal.Ref

class CollectionStatesCollector(

    private val repository: ArtistRepository,

    private val block: CustomerInfoValue,

    private val collectionStatesRef: Ref.ObjectRef<List<CollectionState>?>,

    private val artistsRef: Ref.ObjectRef<FollowState?>,

    private val fallbackRef: Ref.ObjectRef<Any?>
) {

    /**
     * Must store into the ref before rebuilding, because the rebuild reads the collection states
     * back from that ref alongside the follow state and fallback.
     */
    suspend fun collect(collectionStates: List<CollectionState>) {
        // Keep the latest value, then rebuild the content from all refs.
        collectionStatesRef.element = collectionStates
        WallpaperContentCollector.updateContent(
            collectionStatesRef = collectionStatesRef,
            repository = repository,
            artistsRef = artistsRef,
            fallbackRef = fallbackRef,
            block = block
        )
    }
}
