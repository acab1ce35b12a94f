/*
 * Test helper that builds an ArtistScreenController over ArtistRepositoryTest's repository and
 * over fakes that record prefetches instead of loading images. Its condition is always enabled,
 * and the trailing dependency lambda returns a flow of true. The view mapper gives each remix an
 * image request keyed by its id name, and exhibit mapping goes to the caller's lambda.
 */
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
import app.highlights.HighlightItem
import app.image.ImageFactory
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
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import shape.SingleShape
import testing.unused
import work.CancellableWork

/**
 * The screen controller over [ArtistRepositoryTest]'s repository (its remix feed holds b1 and b2; a
 * remix's own feed leaves that remix out), adding the id of each image it prefetches to [prefetched];
 * [exhibit] maps a highlight to its carousel page.
 */
fun prefetchingController(
    scope: CoroutineScope,
    prefetched: MutableList<String?>,
    exhibit: (HighlightItem) -> CarouselPageViewState = { unused() },
) = ArtistScreenController(
    ArtistScreenDependencies(object : Condition { override fun isEnabled() = true }) { flowOf(true) },
    ArtistRepositoryTest().repository(scope),
    unused(),
    unused(),
    object : ArtistStore {
        // An artist store with no artists, no billing SKU and no collection state.
        override val artists: Flow<List<Artist>> = flowOf(emptyList())
        override val lookup: ArtistLookup = unused()
        override fun observe(categoryId: CategoryId): Flow<CollectionBillingSku?> = flowOf(null)
        override fun collectionState(id: app.content.id.CollectionId): Flow<app.collection.CollectionState?> = flowOf(null)
    },
    unused(),
    object : ImagePrefetcher {
        // No work is returned and onDone is not called; the only effect is the recorded id.
        override fun prefetch(entry: ImagePrefetchEntry, onDone: () -> Unit): CancellableWork? {
            prefetched += entry.id
            return null
        }
    },
    object : ArtworkViewMapper {
        override fun mapExhibit(highlight: HighlightItem) = exhibit(highlight)
        override fun toRemixDetails(
            remix: WallpaperRemixParallax, spec: WallpaperViewSpec, kind: ArtistSectionKind, viewId: ViewId?, parentId: ViewId?,
        ): ImageViewState {
            // The request path is the remix id name, so each remix gets its own request.
            return ImageViewState(ImageFactory.request("https://img.example/${remix.id.name}"), ImageViewSpec.DEFAULT, null, null)
        }
    },
    object : ArtworkViewSettings {
        override fun wallpaperViewSpec() =
            WithFooterViewSpec(ImageViewSpec.DEFAULT, ImageRole.WallpaperFeedTrack, unused<SingleShape>(), 48f)
    },
    unused(),
    scope,
)
