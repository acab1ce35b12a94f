package app.wallpaper3

import app.content.id.WallpaperRemixParallax
import app.flow.session.ConnectionStatus
import app.flow.session.NetworkStateMonitor
import app.reward.error.Network2
import app.wallpaper6.StaticWallpaperSize
import wallpaper.download.WallpaperDownloader

/**
 * Collects every download result until the flow completes, so this suspends for the whole
 * download.
 */
internal suspend fun WallpaperViewModel.startWallpaperDownload(item: WallpaperRemixParallax, size: StaticWallpaperSize) {
    // Without a connection the error is reported instead of starting the download
    if ((networkMonitor as NetworkStateMonitor).status.value == ConnectionStatus.Disconnected ||
        (networkMonitor as NetworkStateMonitor).status.value == ConnectionStatus.ConnectionNoInternet) {
        // Both the fully disconnected status and the connected-without-internet status stop the
        // download here.
        appLogger.report(Network2())
        return
    }
    (fileDownloader as WallpaperDownloader).download(item, size, overwrite = true).collect { downloadResult ->
        handleDownloadResult(downloadResult)
    }
}
