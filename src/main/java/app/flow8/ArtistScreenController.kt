/*
 * Starts image prefetches for what an artist screen shows. Each fetch method turns an artist,
 * remix, collection, folder, exhibit or artwork into an ImageViewState and passes it to
 * fetchLocalViewerData. That method asks the ImagePrefetcher for work only while the prefetch flag
 * is on. Started work is kept in pendingImageRequests, keyed by request, and a JobCanceller is
 * launched in scope for each piece of work with the caller's settled flag. refresh cancels and
 * forgets all tracked work.
 */
package app.flow8

import androidx.collection.ArrayMap
import app.artist3.Artist
import app.artist3.ArtistStore
import app.artistimage.ArtistImageStateFactory
import app.artworkview.ArtworkViewMapper
import app.artworkview.ArtworkViewSettings
import app.content.id.ArtistId
import app.content.id.CollectionId
import app.content.id.FolderId
import app.content.id.Id
import app.content.id.RemixId
import app.content.id.WallpaperRemixParallax
import app.exhibit.ExhibitViewState
import image.ImageViewState
import app.feed.render.ViewId
import app.flowlaunch.FlowLaunchers
import app.flow8.OperatorFlow as MappedFlow
import app.flowtransform.IndexedTransformFlow
import app.folder.ArtistStateHolderRepository
import app.highlights.HighlightItem
import app.imagecache.ImageCacheSpec
import app.imagesize.ArtistImageSize
import app.imagesource.ImageSources
import app.imagespec.ArtistImageSpecs
import app.viewmodel.ImagePrefetchEntry
import app.prefetch.ImagePrefetcher
import app.section.ArtistSectionKind
import app.showcase2.WallpaperViewSpec
import app.support.ScreenSupport
import work.CancellableWork
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class ArtistScreenController(
    val dependencies: ArtistScreenDependencies,
    val artistRepository: ArtistRepository,
    val imageStateFactory: ArtistImageStateFactory,
    val screenSupport: ScreenSupport,
    val artistStore: ArtistStore,
    val artistStateRepo: ArtistStateHolderRepository,
    val resourceResolver: ImagePrefetcher,
    val artworkRepository: ArtworkViewMapper,
    val artworkSettings: ArtworkViewSettings,
    val imageSpecs: ArtistImageSpecs,
    val scope: CoroutineScope,
) {
    /**
     * Starts true. fetchSidebarData uses it as the settled flag for exhibit prefetches because no
     * caller supplies one there.
     */
    val settledState = MutableStateFlow(true)

    // Prefetches in flight, keyed by request so a repeated request replaces the earlier one
    val pendingImageRequests = ArrayMap<ImagePrefetchEntry, CancellableWork>()

    /**
     * Builds an image state for the profile image at the small spec and then the medium spec. It
     * prefetches each one under the artist id's name, with the caller's flag.
     */
    fun shouldLoadArtistImages(artist: Artist, isUiSettled: MutableStateFlow<Boolean>, limit: Int) {
        val artistId = artist.id
        val sizes = listOf(
            imageSpecs.small() to ArtistImageSize.ArtistSmall,
            imageSpecs.medium() to ArtistImageSize.ArtistMedium,
        )

        for ((wrapperSize, artistSize) in sizes) {
            artistId.toString()
            artistSize.toString()
            val state = imageStateFactory.create(artist.profileImage, artistSize, wrapperSize, ArtistSectionKind.HomeArtist)
            fetchLocalViewerData(artistId.name, state, isUiSettled)
        }
    }

    /**
     * Watches the store's artists for the given id and runs a prefetch action on each emitted
     * value. The flow is handed, with scope and the Artist source, to FlowLaunchers.launchTracked.
     */
    fun fetchSpaceHeader(
        id: ArtistId,
        isUiSettled: MutableStateFlow<Boolean>,
        limit: Int
    ) {
        val artistFlow = MappedFlow<Artist>(21, artistStore.artists, id)
        val action = ArtistPrefetchAction(this, isUiSettled, limit, 3)
        val tracked = artistFlow.onEach { action.invoke(it) }
        FlowLaunchers.launchTracked(tracked, scope, ArtistContentSource.Artist)
    }

    /**
     * Picks the content flow by the id's runtime type. A remix uses the remix feed, a collection
     * uses its feed, a folder is observed through the state-holder repository, and an artist goes
     * through fetchSpaceHeader. Any other Id type starts nothing.
     */
    fun fetchActiveUserScreen(
        id: Id,
        isUiSettled: MutableStateFlow<Boolean>,
        limit: Int
    ) {
        when (id) {
            is RemixId -> {
                val activeMode = artistRepository.remixFeed(id)
                    .onEach { ArtistPrefetchAction(this, isUiSettled, limit, 0).invoke(it) }
                FlowLaunchers.launchTracked(activeMode, scope, ArtistContentSource.Remix)
            }

            is CollectionId -> {
                val feed = artistRepository.collectionFeed(id)
                val action = ArtistPrefetchAction(this, isUiSettled, limit, 1)
                FlowLaunchers.launchTracked(feed.onEach { action.invoke(it) }, scope, ArtistContentSource.Collection)
            }

            is FolderId -> {
                val artworksFlow = artistStateRepo.observeFolder(id)
                val action = ArtistPrefetchAction(this, isUiSettled, limit, 2)
                FlowLaunchers.launchTracked(artworksFlow.onEach { action.invoke(it) }, scope, ArtistContentSource.Folder)
            }

            is ArtistId -> {
                fetchSpaceHeader(id, isUiSettled, limit)
            }

            else -> {}
        }
    }

    /**
     * Returns without prefetching when the exhibit's view is not an ExhibitViewState or its image
     * has no URI. Otherwise the image is prefetched with its URI string as the id and settledState
     * as the flag.
     */
    fun fetchSidebarData(exhibit: HighlightItem) {
        val kind = ArtistSectionKind.ArtistArtist
        val model = artworkRepository.mapExhibit(exhibit).view.viewState as? ExhibitViewState ?: return
        val url = ImageSources.toUriOrNull(model.imageViewState.image)?.toString() ?: return
        val id = "Exhibit-$url"

        fetchLocalViewerData(
            id = url,
            displaySpec = model.imageViewState,
            iconState = settledState
        )
    }

    /**
     * Does nothing while the prefetch flag is off or when the image has no URI. A request pairs
     * the id and display spec with a disabled cache spec.
     */
    fun fetchLocalViewerData(
        id: String,
        displaySpec: ImageViewState,
        iconState: MutableStateFlow<Boolean>
    ) {
        if (!dependencies.prefetchFlag.isEnabled()) return

        val spec = ImageCacheSpec.DISABLED
        val rect = displaySpec
        val hasSource = ImageSources.toUriOrNull(rect.image) != null
        val request =
            if (hasSource) ImagePrefetchEntry(id, rect, spec) else null

        if (request == null) return

        // Cancel previous if exists
        pendingImageRequests.remove(request)?.job?.cancel()

        // Any earlier work under an equal request is removed and cancelled first, so the map holds
        // at most one piece of work per request. When the prefetcher returns null, nothing is
        // tracked and no canceller starts.
        val work =
            resourceResolver.prefetch(request, PrefetchCallback(0, this, request))

        if (work != null) {
            pendingImageRequests[request] = work
            // One canceller coroutine per tracked piece of work, launched in the controller's
            // scope with the flag, the work, this controller and the request.
            scope.launch { JobCanceller(iconState, work, this@ArtistScreenController, request).invoke(this) }
        }
    }

    /**
     * Reads uiState once, at call time, and stops when it is false. Otherwise the remix is mapped
     * with the spec and section kind to its details, which are prefetched under the remix id's
     * name.
     */
    fun fetchArtworkMetrics(
        remix: WallpaperRemixParallax,
        spec: WallpaperViewSpec,
        artistState: ArtistSectionKind,
        uiState: MutableStateFlow<Boolean>,
        limit: Int
    ) {
        val url = remix.id
        url.toString()

        if (!uiState.value) return

        val details = artworkRepository.toRemixDetails(
            remix,
            spec,
            artistState,
            null,
            null
        )

        val state = details
        val id = url.name

        fetchLocalViewerData(id = id, displaySpec = state, iconState = uiState)
    }

    /**
     * Suspends until the transformed readiness state emits its first value, then discards it. If
     * that flow completes without a value, first throws NoSuchElementException.
     */
    suspend fun startStartupIfAbsent() {
        val state = dependencies.readiness.readyState()
        IndexedTransformFlow(state, 11).first()
    }

    /**
     * Drops the image prefetches in flight, cancelling their work, so the content's images are
     * requested afresh.
     */
    fun refresh() {
        // Cancels before clearing, because once the map is cleared this controller can no longer
        // reach the works to cancel them.
        pendingImageRequests.values.forEach { it.job.cancel() }
        pendingImageRequests.clear()
    }
}
