package app.wallpaper3

import app.flow8.ArtistRepository
import app.content.id.RemixId
import app.content.id.WallpaperRemixParallax
import app.dispatch.DispatcherProvider
import app.download.CancelDownloadContinuation
import app.download.WallpaperDownloadManager
import app.files.FileStore
import app.license2.AuthProvider
import app.license2.LicenseRepositoryImpl
import app.flow.session.ConnectivityMonitor
import app.permission.PermissionManager
import app.permission.PermissionStatus
import app.permission.RequiredPermission
import app.permission.SettingsHolder
import app.permission.status.isOutlineType
import action.system.photo.SystemPhotoId
import app.photo.library.ExistsInPhotoLibraryState
import app.photo.library.PhotoStatusUnknown
import app.photo.repository.PhotoRepositories
import data.wallpaper.PhotoStatusRepositoryDefault
import app.screen.ScreenPresenter
import dashboard.QueueManager
import app.queue.QueueManagerImpl
import app.settings5.SettingsSource
import app.tags.TagProvider
import app.wallpaper.download.WallpaperDownloadRepository
import wallpaper.download.WallpaperDownloader
import wallpaper.download.WallpaperSuccess
import app.wallpaper.store.WallpaperStore
import app.wallpaper4.CurrentWallpaperRepository
import app.wallpaper4.CurrentWallpaperRepositoryImpl
import app.wallpaper6.StaticWallpaperSize
import kotlinx.coroutines.flow.Flow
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
    ) = Unit

    fun openInPhotos(systemPhotoId: SystemPhotoId) = Unit

    fun setWallpaperWithDownloadState(
        downloadState: WallpaperSuccess,
        wallpaper: WallpaperRemixParallax
    ) = Unit

    fun buildWallpaperState(
        wallpaperId: RemixId,
        staticOnly: Boolean,
        staticWallpaperSize: StaticWallpaperSize,
        onGetClick: () -> Unit
    ): WallpaperStateFlow {
        val queue = stateStore as QueueManagerImpl
        val permissions = eventTracker as PermissionManager
        // The initial photo status depends on the permission state at the moment of the call. A
        // non-outline status assumes the photo exists in the library; otherwise it is unknown.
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
            queue.itemsFlow,
            queue.stateFlow,
            permissions.status,
            statusController.getOrCreate(
                wallpaperId,
                if (!(((statusController.permissions as PermissionManager).status.value as PermissionStatus).isOutlineType())) ExistsInPhotoLibraryState else PhotoStatusUnknown
            ),
            (currentWallpaper as CurrentWallpaperRepositoryImpl).settings.observe(),
            logger.state.asStateFlow()
        )
        return WallpaperStateFlow(
            flowArray, wallpaperId, staticWallpaperSize, this,
            staticOnly, onGetClick
        )
    }

    /**
     * Resumes a cached download for the wallpaper and size pair, if one is recorded.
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
