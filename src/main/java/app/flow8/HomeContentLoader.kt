package app.flow8

import app.adapt.FlowAdapter
import app.artist3.Artist
import app.artist3.ArtistRepository
import app.collection.CollectionState
import app.content.id.WallpaperItem
import purchase.CustomerInfoValue
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kotlin.jvm.internal.Ref

class HomeContentLoader(

    private val contentFlow: FlowAdapter,

    private val wallpapersRef: Ref.ObjectRef<List<WallpaperItem>?>,

    private val collectionStatesRef: Ref.ObjectRef<List<CollectionState>?>,

    private val repository: ArtistRepository,

    private val artistsRef: Ref.ObjectRef<ArrayList<Artist>?>,

    private val block: CustomerInfoValue
) {
    suspend fun load() {
        // One collector serves the whole flow, so every emission writes into the same shared refs
        // and later values overwrite earlier ones.
        val collector = HomeContentBlock(
            repository = repository,
            config = block,
            wallpaperItemsRef = wallpapersRef,
            collectionStatesRef = collectionStatesRef,
            artistsRef = artistsRef
        )
        // Suspends until the content flow completes; each item is handed to the collector in
        // emission order before the next is taken.
        contentFlow.onEach { collector.collect(it) }.collect()
    }
}
