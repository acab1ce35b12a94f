package app.wallpaper3

import app.flow8.ArtistRepository
import app.content.id.RemixId
import app.content.id.WallpaperRemixParallax
import app.dispatch.DispatcherProvider
import app.download.CancelDownloadContinuation
import app.download.WallpaperDownloadManager
import app.files.FileStore
import app.license2.LicenseRepository as AuthProvider
import app.license2.LicenseRepositoryImpl
import app.flow.session.ConnectivityMonitor
import app.permission.AndroidPermissionManager as PermissionManager
import app.permission.PermissionStatus
import app.permission.StoragePermission as RequiredPermission
import app.permission.Notifier as SettingsHolder
import app.permission.status.isOutlineType
import action.system.photo.SystemPhotoId
import app.systemphoto.SystemPhotoStatus.NotAuthorizedToCheck as ExistsInPhotoLibraryState
import app.systemphoto.SystemPhotoStatus.NotInPhotoLibrary as PhotoStatusUnknown
import app.photo.repository.PhotoRepositories
import data.wallpaper.PhotoStatusRepositoryDefault
import app.screen.ScreenPresenter
import app.wallpaper4.CurrentWallpaperRepository as QueueManager
import app.wallpaper4.CurrentWallpaperManager as QueueManagerImpl
import app.settings5.SettingsSource
import app.wallpaper.download2.WallpaperDownloader as TagProvider
import wallpaper.download.WallpaperDownloader as WallpaperDownloadRepository
import wallpaper.download.WallpaperDownloader
import wallpaper.download.WallpaperSuccess
import wallpaper.download.WallpaperError
import wallpaper.download.WallpaperStatus
import app.reward.error.RemoteDataFetch
import app.wallpaper.cache.WallpaperBitmapCache as WallpaperStore
import app.wallpaper4.CurrentWallpaperRepository
import app.wallpaper4.CurrentWallpaperManager as CurrentWallpaperRepositoryImpl
import app.wallpaper6.VideoResolution as StaticWallpaperSize
import app.wallpaper3.CombinedWallpaperFlow as WallpaperStateFlow
import app.wallpaper3.WallpaperStateFactory as WallpaperUiDependencies
import kotlinx.coroutines.flow.Flow
import source.BlobSource
import app.systemphoto.ExistsInPhotoLibrary
import appstate.AppHolder
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import app.content.id.WallpaperId
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * Supplies wallpaper actions and builds the combined state flow for one wallpaper. Several
 * constructor types are cast to concrete implementations below, so other implementations would
 * throw ClassCastException.
 */
class WallpaperViewModel(
    val context: ArtistRepository,
    val preferences: ScreenPresenter,
    val remoteSource: AuthProvider,
    val wallpaperManager: WallpaperDownloadRepository,
    val wallpaperRepository: WallpaperStore,
    val photoRepositories: PhotoRepositories,
    val stateStore: QueueManager,
    val analytics: FileStore,
    val logger: TagProvider,
    val eventTracker: SettingsHolder,
    val dispatcherProvider: DispatcherProvider,
    val uiDependencies: WallpaperUiDependencies,
    val currentWallpaper: CurrentWallpaperRepository,
    val connectionMonitor: ConnectivityMonitor,
    val exitHandlerService: SettingsSource
) : WallpaperActions {

    /**
     * The download starts only through the permission callback. WallpaperDenied handles refusal.
     */
    fun downloadWallpaper(wallpaper: WallpaperRemixParallax, staticWallpaperSize: StaticWallpaperSize) {
        val permission = RequiredPermission
        val success = WallpaperDownloadStarter(this, wallpaper, staticWallpaperSize, null)
        (eventTracker as PermissionManager).requestPermission(permission, success, WallpaperDenied(this, null))
    }

    fun setWallpaper(
        wallpaper: WallpaperRemixParallax,
        staticWallpaperSize: StaticWallpaperSize
    ) = logger.downloadStaticWallpaper(wallpaper, staticWallpaperSize)

    fun openInPhotos(systemPhotoId: SystemPhotoId) = AppHolder.application!!.startActivity(
        // The saved image in the device's gallery app, by its row in the system's image store.
        Intent(Intent.ACTION_VIEW).setDataAndType(Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, systemPhotoId.id), "image/*")
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION)
    )

    fun setWallpaperWithDownloadState(
        downloadState: WallpaperSuccess,
        wallpaper: WallpaperRemixParallax
    ) = logger.downloadWallpaper(downloadState, wallpaper)

    fun buildWallpaperState(
        wallpaperId: RemixId,
        staticOnly: Boolean,
        staticWallpaperSize: StaticWallpaperSize,
        onGetClick: () -> Unit
    ): WallpaperStateFlow {
        val queue = stateStore as QueueManagerImpl
        val permissions = eventTracker as PermissionManager
        // The initial photo status depends on the permission state at the moment of the call:
        // without the permission it can't be checked; with it, the photo is not in the library yet.
        val statusController = photoRepositories.statusController as PhotoStatusRepositoryDefault
        // every source the wallpaper state is built from
        val flowArray = arrayOf<Flow<*>>(
            (remoteSource as LicenseRepositoryImpl).observeLicense(wallpaperId),
            analytics.observeArtist(wallpaperId),
            context.remixRepository(wallpaperId),
            (wallpaperManager as WallpaperDownloader).download(
                wallpaperId,
                staticWallpaperSize
            ),
            queue.lockScreenWallpaper,
            queue.homeScreenWallpaper,
            permissions.status,
            statusController.getOrCreate(
                wallpaperId,
                if (!(((statusController.store as PermissionManager).status.value as PermissionStatus).isOutlineType())) ExistsInPhotoLibraryState else PhotoStatusUnknown
            ),
            (currentWallpaper as CurrentWallpaperRepositoryImpl).settings.enabledState(),
            logger.state.asStateFlow()
        )
        return WallpaperStateFlow(
            flowArray, wallpaperId, staticWallpaperSize, this,
            staticOnly, onGetClick
        )
    }

    /** [buildWallpaperState] in the size [previewSource] offers, [adWatched] as its ad-unlock flag. */
    fun buildWallpaperState(
        remixId: RemixId,
        adWatched: Boolean,
        previewSource: app.preview.PreviewSource,
        onSeeAdTap: () -> Unit
    ): WallpaperStateFlow = buildWallpaperState(remixId, adWatched, previewSource.size) { rewardAdRemixId = remixId; onSeeAdTap() }

    /** The remix whose see-ad tap asked for the reward ad last: the one the ad's events are about. */
    private var rewardAdRemixId: RemixId? = null

    /**
     * The reward ad's events ([app.ads.CallbackSet]): an ad that fails shows the reward-ad error of
     * the remix it was asked for, with the ad's message; its playback being ready or started changes nothing here.
     */
    fun dispatch(event: Any?) {
        if (event is app.ads.AdError) {
            preferences.showError(app.reward.error.RewardAd(rewardAdRemixId!!, event.message))
        }
    }

    /**
     * What a started download's statuses do here: a failed download shows the remote-data error
     * (the wallpaper state offers a retry); the others show through [buildWallpaperState].
     */
    fun handleDownloadResult(result: WallpaperStatus) {
        if (result is WallpaperError) {
            preferences.showError(RemoteDataFetch.INSTANCE)
        }
    }

    /** The wallpaper screen's store of wallpaper files and unlock counts (the constructor's analytics). */
    val fileStore: FileStore
        get() = analytics

    /** Cancels the download of [wallpaper] in [size] ([loadCachedWallpaper]); the downloading button's cancel. */
    fun cancelWallpaperDownload(wallpaper: WallpaperRemixParallax, size: StaticWallpaperSize) =
        loadCachedWallpaper(this, wallpaper, size)

    /**
     * The open-in-photos button's click: a wallpaper [isInSystem] (full resolution) whose photo is in
     * the library opens there ([openInPhotos]); otherwise [wallpaper] is set as the system wallpaper:
     * from [dataHandle], the downloaded data, when there is one, else from the data stored for [size].
     */
    fun setWallpaperDataHandle(
        wallpaperId: RemixId,
        wallpaper: WallpaperRemixParallax,
        isInSystem: Boolean,
        size: StaticWallpaperSize,
        dataHandle: BlobSource?
    ) {
        val photo = (photoRepositories.statusController as PhotoStatusRepositoryDefault).getOrCreate(wallpaperId, PhotoStatusUnknown).value
        if (isInSystem && photo is ExistsInPhotoLibrary) {
            openInPhotos(photo.systemPhotoId)
        } else if (dataHandle != null) {
            setWallpaperWithDownloadState(WallpaperSuccess(WallpaperId(wallpaperId.name), dataHandle, size, null), wallpaper)
        } else {
            setWallpaper(wallpaper, size)
        }
    }

    /**
     * Cancels the download of the wallpaper and size pair, if its url is recorded.
     */
    companion object {
        @JvmStatic
        fun loadCachedWallpaper(
            viewModel: WallpaperViewModel,
            wallpaper: WallpaperRemixParallax,
            size: StaticWallpaperSize
        ) {
            val manager = viewModel.wallpaperManager as WallpaperDownloader
            val dir = manager.cache
            // With no cache entry for this id and size, nothing is launched.
            val id = dir.map[Pair(wallpaper.id, size)] ?: return
            val download = manager.download as WallpaperDownloadManager
            download.scope.launch(
                block = CancelDownloadContinuation(
                    download,
                    id,
                    null
                )
            )
        }
    }
}
