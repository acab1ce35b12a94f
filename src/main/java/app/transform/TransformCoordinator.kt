package app.transform

import app.api.ApiClient
import app.flow8.ArtistRepository
import app.provider.LazyProvider
import app.screen2.SettingsRegistry
import app.wallpaper.WallpaperRepository
import kotlinx.coroutines.CoroutineDispatcher

/**
 * The TransformCoordinator the DI's service module serves (`app.di3.ServiceDefinitions`) over what
 * it is handed: its builder is the module's `DataSources`; no file reads a member of it.
 */
class TransformCoordinator(
    val builder: DataSources,
    val api: ApiClient,
    val wallpaperRepository: WallpaperRepository,
    val artistRepository: ArtistRepository,
    val experimentEvaluator: Any,
    val network: Any,
    val lazyProvider: LazyProvider,
    val settingsRegistry: SettingsRegistry,
    val wallpaperPreference: Any,
    val mainDispatcher: CoroutineDispatcher,
)
