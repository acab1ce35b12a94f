package app.datastore

import app.ads.inline.ImageProvider
import app.artist.WallpaperViewStateMapper

/**
 * The DI's `Pipeline` (BooleanConfigContinuation4 id 9): the settings store, the image provider, the
 * profile's collaborators and the wallpaper view-state mapper, held together. It is handed to
 * `app.flows.ConfigBundle` (its `logger`), to `app.artist.AnalyticsTracker` and, as the
 * [Analytics] it is, to `app.explore.ExploreHeaderPresenter` (ServiceDefinition 24); no file reads
 * a member of it.
 */
class Pipeline(
    val settingsStore: SettingsStore,
    val imageProvider: ImageProvider,
    val profileDependencies: ProfileDependencies,
    val wallpaperViewStateMapper: WallpaperViewStateMapper,
) : Analytics
