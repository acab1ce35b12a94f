package app.wallpaper3

import app.dispatch.DispatcherProvider
import app.flow8.ArtistRepository
import app.license2.LicenseRepository
import app.permission.Notifier
import app.settings5.SettingsSource
import app.wallpaper.cache.WallpaperBitmapCache
import app.wallpaper4.CurrentWallpaperRepository
import data.wallpaper.WallpaperStatusController
import wallpaper.download.ResourceProvider
import wallpaper.download.WallpaperDownloader

/** Edits the wallpaper playlist (DefinitionFactory2 kind 26) over the downloads, the artists and the current wallpaper. */
class PlaylistEditor(
    val resourceProvider: ResourceProvider,
    val downloader: WallpaperDownloader,
    val artistRepository: ArtistRepository,
    val licenseRepository: LicenseRepository,
    val bitmapCache: WallpaperBitmapCache,
    val statusController: WallpaperStatusController,
    val currentWallpaperRepository: CurrentWallpaperRepository,
    val dispatcherProvider: DispatcherProvider,
    val notifier: Notifier,
    val stateFactory: WallpaperStateFactory2,
    val settingsSource: SettingsSource,
)
