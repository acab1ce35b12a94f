package app.wallpaper3

import app.content.id.WallpaperRemixParallax
import app.flow.session.NetworkState as ConnectionStatus
import app.flow.session.NetworkStateMonitor
import app.reward.error.Network as Network2
import app.wallpaper6.VideoResolution as StaticWallpaperSize
import kotlin.coroutines.Continuation
import wallpaper.download.WallpaperDownloader

/**
 * Collects every download result until the flow completes, so this suspends for the whole
 * download.
 */
internal suspend fun WallpaperViewModel.startWallpaperDownload(item: WallpaperRemixParallax, size: StaticWallpaperSize) {
    // Without a connection the error is reported instead of starting the download
    if ((connectionMonitor as NetworkStateMonitor).status.value == ConnectionStatus.Disconnected ||
        (connectionMonitor as NetworkStateMonitor).status.value == ConnectionStatus.ConnectionNoInternet) {
        // Both the fully disconnected status and the connected-without-internet status stop the
        // download here.
        preferences.showError(Network2())
        return
    }
    (wallpaperManager as WallpaperDownloader).download(item, size, overwrite = true).collect { downloadResult ->
        handleDownloadResult(downloadResult)
    }
}

/**
 * The download the wallpaper screen starts once the storage permission is granted
 * ([WallpaperViewModel.downloadWallpaper] hands it to the permission request as its grant callback).
 */
class WallpaperDownloadStarter(
    val viewModel: WallpaperViewModel,
    val wallpaper: WallpaperRemixParallax,
    val size: StaticWallpaperSize,
    completion: Continuation<*>?,
) : suspend () -> Unit {
    override suspend fun invoke() {
        viewModel.startWallpaperDownload(wallpaper, size)
    }
}
