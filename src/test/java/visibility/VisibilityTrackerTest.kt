package visibility

import app.artist.ViewIdParser
import app.artist3.Artist
import app.artist3.ArtistLookup
import app.artist3.ArtistStore
import app.artworkview.ArtworkViewMapper
import app.artworkview.ArtworkViewSettings
import app.billing.purchase.CollectionBillingSku
import app.content.id.ArtistId
import app.content.id.CategoryId
import app.content.id.WallpaperRemixParallax
import app.feed.render.ViewId
import app.feed.render.ViewState
import app.feed.render.ViewVisibleState
import app.flow8.ArtistRepositoryTest
import app.flow8.ArtistScreenController
import app.flow8.ArtistScreenDependencies
import app.image.IconRes
import app.imagerole.ImageRole
import app.prefetch.ImagePrefetcher
import app.section.ArtistSectionKind
import app.showcase2.WallpaperViewSpec
import app.showcase2.WithFooterViewSpec
import app.viewmodel.ImagePrefetchEntry
import app.viewmodel.StateHolder
import condition.Condition
import image.ImageViewSpec
import image.ImageViewState
import java.lang.reflect.Proxy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import shape.SingleShape
import sun.misc.Unsafe
import work.CancellableWork

@RunWith(RobolectricTestRunner::class)
class VisibilityTrackerTest {
    private inline fun <reified T> unused(): T =
        if (T::class.java.isInterface) {
            Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, m, _ -> error("unused: ${m.name}") } as T
        } else {
            val unsafe = Unsafe::class.java.getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null) as Unsafe
            unsafe.allocateInstance(T::class.java) as T
        }

    private fun item(id: String) = object : ViewState {
        override fun viewId() = ViewId(id)
    }

    @Test
    fun aShownViewAndTheParsableViewsAroundItPrefetchTheirRemixFeeds() {
        val scope = CoroutineScope(Dispatchers.Unconfined + Job())
        val prefetched = mutableListOf<String?>()
        val controller = ArtistScreenController(
            ArtistScreenDependencies(object : Condition { override fun isEnabled() = true }) { flowOf(true) },
            // Its remix feed holds b1 and b2; a remix's own feed leaves that remix out.
            ArtistRepositoryTest().repository(scope),
            unused(),
            unused(),
            object : ArtistStore {
                override val artists: Flow<List<Artist>> = flowOf(emptyList())
                override val lookup: ArtistLookup = unused()
                override fun observe(categoryId: CategoryId): Flow<CollectionBillingSku?> = flowOf(null)
                override fun collectionState(id: app.content.id.CollectionId): Flow<app.collection.CollectionState?> = flowOf(null)
            },
            unused(),
            object : ImagePrefetcher {
                override fun prefetch(entry: ImagePrefetchEntry, onDone: () -> Unit): CancellableWork? {
                    prefetched += entry.id
                    return null
                }
            },
            object : ArtworkViewMapper {
                override fun mapExhibit(highlight: app.highlights.HighlightItem) = unused<carousel.CarouselPageViewState>()
                override fun toRemixDetails(
                    remix: WallpaperRemixParallax, spec: WallpaperViewSpec, kind: ArtistSectionKind, viewId: ViewId?, parentId: ViewId?,
                ): ImageViewState {
                    val image = object : IconRes {
                        override val id = "https://img.example/${remix.id.name}"
                        override val contentDescription: String? = null
                        override val tintColorToken = null
                        override val imageSize = null
                    }
                    return ImageViewState(image, ImageViewSpec.DEFAULT, null, null)
                }
            },
            object : ArtworkViewSettings {
                override fun wallpaperViewSpec() =
                    WithFooterViewSpec(ImageViewSpec.DEFAULT, ImageRole.WallpaperFeedTrack, unused<SingleShape>(), 48f)
            },
            unused(),
            scope,
        )
        val tracker = VisibilityTrackerFactory(unused<StateHolder>(), ViewIdParser(), controller).create("home", scope)

        tracker.setItems(arrayListOf(item("header"), item("b1-wp"), item("b2-wp"), item("b3-wp")))
        tracker.onItemsAdded(arrayListOf(ViewVisibleState(0, ViewId("b1-wp"))))

        // b1 is shown, b2 and b3 come next ("header" doesn't parse): b1's feed gives b2, b2's
        // gives b1, b3's gives both.
        assertEquals(listOf("b1", "b1", "b2", "b2"), prefetched.sortedBy { it })
        scope.cancel()
    }
}
