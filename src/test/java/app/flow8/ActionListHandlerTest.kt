package app.flow8

import app.artist3.Artist
import app.artist3.ArtistLookup
import app.artist3.ArtistStore
import app.artworkview.ArtworkViewMapper
import app.artworkview.ArtworkViewSettings
import app.billing.purchase.CollectionBillingSku
import app.content.id.CategoryId
import app.content.id.WallpaperRemixParallax
import app.feed.render.ViewId
import app.feed.render.ViewNode
import app.feed.render.ViewState
import app.highlights.Highlights
import app.highlights.PlaceholderHighlight
import app.highlights.WallpaperHighlight
import app.image.IconRes
import app.imagerole.ImageRole
import app.prefetch.ImagePrefetcher
import app.section.ArtistSectionKind
import app.showcase2.WallpaperViewSpec
import app.showcase2.WithFooterViewSpec
import app.viewmodel.ImagePrefetchEntry
import carousel.CarouselPageViewState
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
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import shape.SingleShape
import sun.misc.Unsafe
import work.CancellableWork

@RunWith(RobolectricTestRunner::class)
class ActionListHandlerTest {
    private inline fun <reified T> unused(): T =
        if (T::class.java.isInterface) {
            Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, m, _ -> error("unused: ${m.name}") } as T
        } else {
            val unsafe = Unsafe::class.java.getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null) as Unsafe
            unsafe.allocateInstance(T::class.java) as T
        }

    @Test
    fun aWallpaperHighlightPrefetchesItsRemixFeedAndAPlaceholderNothing() {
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
                // Not an exhibit view: the sidebar prefetch starts nothing.
                override fun mapExhibit(highlight: app.highlights.HighlightItem) =
                    CarouselPageViewState(ViewNode(object : ViewState { override fun viewId() = ViewId("x") }), null)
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
        val highlights = Highlights(arrayListOf(WallpaperHighlight(remix("b1"), "", false), PlaceholderHighlight), 0)

        runBlocking { ActionListHandler(controller, highlights).invoke(scope) }

        // b1's remix feed leaves b1 out, so b2 alone is prefetched.
        assertEquals(listOf("b2"), prefetched)
        scope.cancel()
    }
}
