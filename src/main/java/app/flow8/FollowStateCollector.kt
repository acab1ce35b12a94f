package app.flow8

import app.artist3.ArtistRepository
import app.collection.CollectionState
import app.flow11.FollowState
import purchase.CustomerInfoValue
import kotlin.jvm.internal.Ref

class FollowStateCollector(

    private val repository: ArtistRepository,

    private val block: CustomerInfoValue,

    private val collectionStatesRef: Ref.ObjectRef<FollowState?>,

    private val artistsRef: Ref.ObjectRef<List<CollectionState>?>,

    private val fallbackRef: Ref.ObjectRef<Any?>
) {

    /**
     * Stores the follow state first so the rebuild sees it; the two refs are swapped when passed
     * on, matching the parameter roles of updateContent.
     */
    suspend fun collect(followState: FollowState) {
        // Keep the latest value, then rebuild the content from all refs.
        collectionStatesRef.element = followState
        WallpaperContentCollector.updateContent(
            collectionStatesRef = artistsRef,
            repository = repository,
            artistsRef = collectionStatesRef,
            fallbackRef = fallbackRef,
            block = block
        )
    }
}
