package app.wallpaper3

import account.AccountManager
import account.current
import app.content.id.RemixId
import app.wallpaper.actions.WallpaperActionsState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import org.koin.java.KoinJavaComponent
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
) {
    /** The showcase's actions of [remixId] for the account signed in now (the app's AccountManager). */
    fun actions(remixId: RemixId, navigateToBottomSheet: (Any?) -> Unit): Flow<WallpaperActionsState> =
        flowOf(WallpaperActionsState(remixId, KoinJavaComponent.get<AccountManager>(AccountManager::class.java).current(), navigateToBottomSheet))
}
