package wallpaper.download

import app.download.Downloader

import app.content.id.RemixId as WallpaperId
import app.content.id.WallpaperRemixParallax as Wallpaper

import app.settings7.Logger as ConfigValueReader

import app.image.result.ErrorResult
import app.image.result.ImageResult
import app.image.result.SuccessResult

import app.imagerole.ImageRole as SizedImage

import app.media.MediaHolder as ImageRequest

import app.permission.AndroidPermissionManager
import app.permission.status.isOutlineType

import app.systemphoto.ExistsInPhotoLibrary as ProgressComplete
import app.systemphoto.SystemPhotoStatus

import app.wallpaper.cache.WallpaperBitmapCache as WallpaperStore
import app.wallpaper5.WallpaperHandler

import app.wallpaper6.FullResolution as HdSize
import app.wallpaper6.MatchScreenSize as ExtraSize
import app.wallpaper6.StandardResolution as SdSize
import app.wallpaper6.VideoResolution as StaticWallpaperSize

import data.wallpaper.PhotoStatusRepositoryDefault

import keys.DownloadKey

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.scan
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transform
import kotlinx.coroutines.launch

import mediaimage.MediaMapRepository
import mediaimage.Success as UrlFound

import java.util.Objects

class WallpaperDownloader(
    @JvmField val downloadClient: Downloader,
    @JvmField val syncScheduler: MediaMapRepository,
    @JvmField val timestampRecorder: WallpaperTimestampRecorder,
    @JvmField val repository: WallpaperStore,
    @JvmField val statusController: PhotoStatusRepositoryDefault,
    lazyProvider: () -> WallpaperHandler,
    mainDispatcher: CoroutineDispatcher,
    ioDispatcher: CoroutineDispatcher
) {
    @JvmField
    val gallerySaver: Lazy<WallpaperHandler> = lazy(lazyProvider)

    /** Where the state map is folded and a finished download's file is recorded. */
    @JvmField
    val scope = CoroutineScope(SupervisorJob() + mainDispatcher)

    /** Where the downloads and the gallery saves run, outliving their callers. */
    @JvmField
    val launchScope = CoroutineScope(SupervisorJob() + ioDispatcher)

    /** The client the downloads go through (the constructor's downloadClient). */
    @JvmField
    val download: Downloader = downloadClient

    /** The store of the finished downloads' data (the constructor's repository). */
    @JvmField
    val fileStore: WallpaperStore = repository

    @JvmField
    val cache = LruMap(0)

    /** The downloads started, each the status events of one download key. */
    @JvmField
    val requests: MutableSharedFlow<Flow<Pair<DownloadKey, Any?>>>

    @JvmField
    val downloadFlow: StateFlow<Map<DownloadKey, WallpaperStatus>>

    init {
        MutableStateFlow<Any?>(null)
        // Holds status events with no replay and a buffer of one.
        requests = MutableSharedFlow(0, 1)
        // Events are folded into a map of download states, starting from an empty map.
        @OptIn(ExperimentalCoroutinesApi::class)
        val events = requests.flatMapMerge { it }
        val initial = emptyMap<DownloadKey, WallpaperStatus>()
        val reduced = events.scan(initial) { states, (key, status) -> states + (key to status as WallpaperStatus) }
        // Eager sharing starts folding at once in scope, so the state map is current before anyone
        // collects.
        downloadFlow = reduced.stateIn(scope, SharingStarted.Eagerly, initial)
    }

    fun download(
        wallpaper: Wallpaper,
        staticWallpaperSize: StaticWallpaperSize,
        overwrite: Boolean
    ): Flow<WallpaperStatus> {
        val wallpaperId = wallpaper.id
        val key = DownloadKey(wallpaperId, staticWallpaperSize)
        // Reads the current folded state map synchronously; a missing key yields null and starts a
        // new download.
        val existing = downloadFlow.value[key]
        if (existing is WallpaperQueued || existing is WallpaperDownloadStarting || existing is WallpaperDownloading) {
            return observeDownload(wallpaperId, staticWallpaperSize)
        }
        val sizedImage = when (staticWallpaperSize) {
            HdSize.INSTANCE -> SizedImage.DownloadableWallpaperHd
            // Extra and custom sizes throw NotImplementedError here, before any URL lookup.
            ExtraSize.INSTANCE -> TODO()
            SdSize.INSTANCE -> SizedImage.DownloadableWallpaperSd
            else -> TODO()
        }
        val images = wallpaper.downloadMedia
        val image = when (sizedImage) {
            SizedImage.DownloadableWallpaperHd -> images.hdMediaId
            SizedImage.DownloadableWallpaperSd -> images.sdMediaId
            else -> throw IllegalArgumentException("Unsupported sizedImage: $sizedImage")
        }
        val request = ImageRequest(image, null, null)
        val result = syncScheduler.resolveImage(request, sizedImage)
        // A missing URL still builds a flow, carrying a failed lookup with the id, size key and
        // media id, so the failure reaches observers as a status rather than an exception.
        val lookup: ImageResult = when (result) {
            is UrlFound -> SuccessResult(result.imageModel, image)
            else -> {
                result.toString()
                ErrorResult(
                    "Url not found: " + wallpaperId.name + "," + sizedImage.key + ", mediaId: " + image.id
                )
            }
        }
        val flow = flowOf<Any?>(lookup).transform(
            WallpaperFetchLambda(this, wallpaper, staticWallpaperSize, overwrite)
        )
        // The job is launched in launchScope, so it outlives the caller; the returned flow comes
        // from the shared state, not from this job.
        val job = ErrorLoggingLambda(key, this, flow)
        launchScope.launch(block = job)
        return observeDownload(wallpaperId, staticWallpaperSize)
    }

    fun observeDownload(
        wallpaperId: WallpaperId,
        staticWallpaperSize: StaticWallpaperSize?
    ): Flow<WallpaperStatus> {
        // Filters the shared state for this id and size; distinct drops repeated equal statuses.
        return downloadFlow.map { states ->
            states.entries.firstOrNull { (key, _) ->
                key.id == wallpaperId && (staticWallpaperSize == null || key.size == staticWallpaperSize)
            }?.value ?: WallpaperNone(app.content.id.WallpaperId(wallpaperId.name), staticWallpaperSize)
        }.distinctUntilChanged()
    }

    /** The status of the download of [wallpaperId] in [staticWallpaperSize], as [observeDownload] follows it. */
    fun download(wallpaperId: WallpaperId, staticWallpaperSize: StaticWallpaperSize): Flow<WallpaperStatus> =
        observeDownload(wallpaperId, staticWallpaperSize)

    /** Saves a downloaded wallpaper to the gallery, unless it is there already ([collectAndStart]). */
    suspend fun saveDownloaded(wallpaper: Wallpaper, success: WallpaperSuccess) {
        collectAndStart(this, wallpaper, success)
    }

    companion object {

        @JvmField
        val DOWNLOAD_TAG = ConfigValueReader(6, "WallpaperDownload", false)

        // Returns early when the wallpaper's photo status is ExistsInPhotoLibrary; otherwise records
        // the download time and launches the gallery save in the launch scope.
        @JvmStatic
        suspend fun collectAndStart(
            downloader: WallpaperDownloader,
            wallpaper: Wallpaper,
            success: WallpaperSuccess
        ) {
            val wallpaperId = wallpaper.id
            val tracker = downloader.statusController
            // Without the photo-library permission the status starts as not authorized to check;
            // with it, as not in the library.
            val mode = if (!(tracker.store as AndroidPermissionManager).permissionStateFlow.value.isOutlineType()) {
                SystemPhotoStatus.NotAuthorizedToCheck
            } else {
                SystemPhotoStatus.NotInPhotoLibrary
            }
            val progress = tracker.getOrCreate(wallpaperId, mode).value
            Objects.toString(wallpaperId)
            Objects.toString(progress)
            // A wallpaper already in the photo library is not recorded or saved again.
            if (progress is ProgressComplete) {
                Objects.toString(wallpaper.id)
                return
            }
            // The download time is recorded before the save launches.
            downloader.timestampRecorder.recordTimestamp(wallpaper.id)
            val job = GallerySaveLambda(downloader, success, wallpaper)
            downloader.launchScope.launch(block = job)
        }
    }
}
