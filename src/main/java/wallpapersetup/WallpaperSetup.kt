package wallpapersetup

import app.flow.session.ConnectivityMonitor
import app.flow8.ArtistRepository
import app.license2.LicenseRepository
import app.permission.Notifier
import app.screen.ScreenPresenter
import app.settings5.SettingsSource
import app.wallpaper3.WallpaperStateFactory3
import app.wallpaper4.CurrentWallpaperRepository
import data.wallpaper.WallpaperStatusController
import devices.DeviceRepository
import downloads.DownloadManager
import system.SystemInfo
import wallpapercache.WallpaperCache

/** Sets wallpapers up (DefinitionFactory kind 20): downloads, caches and applies them, as the licence allows. */
internal class WallpaperSetup(
    val downloadManager: DownloadManager,
    val screenPresenter: ScreenPresenter,
    val artistRepository: ArtistRepository,
    val authProvider: LicenseRepository,
    val wallpaperCache: WallpaperCache,
    val statusController: WallpaperStatusController,
    val currentWallpaperRepository: CurrentWallpaperRepository,
    val deviceRepository: DeviceRepository,
    val notifier: Notifier,
    val systemInfo: SystemInfo,
    val stateFactory: WallpaperStateFactory3,
    val connectivityMonitor: ConnectivityMonitor,
    val settingsSource: SettingsSource,
)
