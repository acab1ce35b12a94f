package wallpaper.download

import async.Launcher
import async.TaskScope

import catalog.Wallpaper
import catalog.WallpaperId

import component.ComponentProvider

import config.ConfigValueReader

import downloadstate.DownloadStateStore
import downloadstate.DownloadTracker

import flows.DataFlow
import flows.EventFlow
import flows.FlowOperator
import flows.FlowOps
import flows.SharingMode
import flows.StateCell
import flows.StateView

import holder.StateHolder
import holder.StatusValue

import image.ImageRequest

import keys.DownloadKey

import loader.ComponentLoader

import mapper.FlowMapper

import media.SizedImage

import progress.DownloadProgress
import progress.ProgressComplete
import progress.TrackAlternate
import progress.TrackDefault

import reducers.StateReducer

import resolve.UrlFound
import resolve.UrlMissing
import resolve.UrlResolver

import settings.Settings

import size.CustomSize
import size.ExtraSize
import size.HdSize
import size.SdSize
import size.StaticWallpaperSize

import sources.ValueFlowSource

import stages.FlowStage

import status.StatusChecks

import store.WallpaperStore

import urls.DefaultUrlRepository
import urls.UrlLookup
import urls.UrlLookupFailed
import urls.UrlLookupFound
import urls.UrlRepository

import java.util.Objects

class WallpaperDownloader(
    @JvmField val settings: Settings,
    @JvmField val repository: UrlRepository,
    @JvmField val downloadSource: DownloadSource,
    @JvmField val wallpaperStore: WallpaperStore,
    @JvmField val dataStore: DownloadStateStore,
    lazyState: ComponentProvider,
    scope: TaskScope,
    @JvmField val launchScope: TaskScope
) : Downloader {
    @JvmField
    val lazyState: Lazy<Any?> = lazy(ComponentLoader(lazyState, 3))

    @JvmField
    val cache = LruMap(0)

    @JvmField
    val stateFlow: EventFlow

    @JvmField
    val downloadFlow: StateView

    init {
        FlowOps.createStateFlow(null)
        // Holds status events with no replay and a buffer of one.
        stateFlow = FlowOps.createSharedFlow(0, 1, null, 5)
        // Events are folded into a map of download states, starting from an empty map.
        val sharedStep = SharedFlowStep(2, null)
        val operated = FlowOperator(stateFlow, sharedStep, 4)
        val mapped = FlowMapper(operated, 8)
        val requests = FlowOps.wrap(RequestFlowStep(2, null), mapped)
        val initial = emptyMap<Any?, Any?>()
        val reducer = StateReducer(3, null, 8)
        val reduced = FlowStage(initial, requests, reducer)
        val stateStep = StateFlowStep(2, null)
        // Eager sharing starts folding at once in scope, so the state map is current before anyone
        // collects.
        downloadFlow = FlowOps.stateIn(FlowOperator(reduced, stateStep, 4), scope, SharingMode.eager, initial)
    }

    fun download(
        wallpaper: Wallpaper,
        staticWallpaperSize: StaticWallpaperSize,
        forced: Boolean
    ): DataFlow {
        val wallpaperId = wallpaper.id
        val key = DownloadKey(wallpaperId, staticWallpaperSize)
        // Reads the current folded state map synchronously; a missing key yields null and starts a
        // new download.
        val existing = ((downloadFlow.state as StateCell).value as Map<*, *>)[key] as WallpaperStatus?
        if (existing is WallpaperQueued || existing is WallpaperDownloadStarting || existing is WallpaperDownloading) {
            return observeDownload(wallpaperId, staticWallpaperSize)
        }
        val urlRepository = repository as DefaultUrlRepository
        val sizedImage = when (staticWallpaperSize) {
            HdSize -> SizedImage.DownloadableWallpaperHd
            // Extra and custom sizes throw NotImplementedError here, before any URL lookup.
            ExtraSize -> TODO()
            CustomSize -> TODO()
            SdSize -> SizedImage.DownloadableWallpaperSd
        }
        val images = wallpaper.images
        val image = when (sizedImage) {
            SizedImage.DownloadableWallpaperHd -> images.hdImage
            SizedImage.DownloadableWallpaperSd -> images.sdImage
            else -> throw IllegalArgumentException("Unsupported sizedImage: $sizedImage")
        }
        val request = ImageRequest(image, null, null)
        val result = (urlRepository.resolver as UrlResolver).resolve(request, sizedImage)
        // A missing URL still builds a flow, carrying a failed lookup with the id, size key and
        // media id, so the failure reaches observers as a status rather than an exception.
        val lookup: UrlLookup = when (result) {
            is UrlFound -> UrlLookupFound(result.url, image)
            is UrlMissing -> {
                result.toString()
                UrlLookupFailed(
                    "Url not found: " + wallpaperId.value + "," + sizedImage.key + ", mediaId: " + image.mediaId
                )
            }
        }
        val flow = FlowOps.buildFlow(
            ValueFlowSource(lookup, 27),
            DownloadFlowBlock(null, this, wallpaper, staticWallpaperSize, forced)
        )
        // The job is launched in launchScope, so it outlives the caller; the returned flow comes
        // from the shared state, not from this job.
        val job = StartDownloadJob(key, this, flow, null)
        Launcher.launch(launchScope, null, null, job, 3)
        return observeDownload(wallpaperId, staticWallpaperSize)
    }

    fun observeDownload(
        wallpaperId: WallpaperId,
        staticWallpaperSize: StaticWallpaperSize?
    ): DataFlow {
        // Filters the shared state for this id and size; distinct drops repeated equal statuses.
        return FlowOps.distinct(FlowStage(downloadFlow, wallpaperId, staticWallpaperSize, 1))
    }

    companion object {

        @JvmField
        val DOWNLOAD_TAG = ConfigValueReader(6, "WallpaperDownload", false)

        // Returns early when the tracked progress is a ProgressComplete; otherwise prepares the
        // source and launches collection in the launch scope.
        @JvmStatic
        suspend fun collectAndStart(
            downloader: WallpaperDownloader,
            wallpaper: Wallpaper,
            success: WallpaperSuccess
        ) {
            val wallpaperId = wallpaper.id
            val tracker = downloader.dataStore.tracker as DownloadTracker
            // An inactive settings status selects the default tracking mode; an active one selects
            // the alternate mode.
            val mode = if (!StatusChecks.isActive((tracker.settingsHolder as StateHolder).state.value as StatusValue)) {
                TrackDefault
            } else {
                TrackAlternate
            }
            val progress = (tracker.stateFor(wallpaperId, mode) as StateCell).value as DownloadProgress
            Objects.toString(wallpaperId)
            Objects.toString(progress)
            // A completed download is not prepared or collected again.
            if (progress is ProgressComplete) {
                Objects.toString(wallpaper.id)
                return
            }
            // The source is prepared before the collect job launches, so collection starts on a
            // prepared source.
            downloader.downloadSource.prepare(wallpaper.id)
            val job = CollectDownloadJob(downloader, success, wallpaper, null)
            Launcher.launch(downloader.launchScope, null, null, job, 3)
        }
    }
}
