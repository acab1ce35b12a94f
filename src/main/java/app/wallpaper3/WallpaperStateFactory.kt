package app.wallpaper3

import app.artist.ScreenRegistry
import app.content.id.RemixId
import app.content.id.WallpaperRemixParallax
import app.wallpaper3.WallpaperStateFactory2
import app.paywall.ui.PaywallButtons
import ads.inline.UiUtils
import app.resolution.Network2
import app.screen2.SettingsRegistry
import app.feed.render.ClickAction
import app.theme.ThemeDefaults
import app.ui.color.ColorStyles
import app.wallpaper6.WallpaperSize
import wallpaper.download.WallpaperDownloadState
import wallpaper.download.WallpaperDownloading

/**
 * Builds the button view states for each wallpaper step; all labels come from stringProvider by
 * key, so the keys must exist there.
 */
class WallpaperStateFactory(
    val wallpaperRepository: ScreenRegistry,
    val buttonFactory: PaywallButtons,
    val stateHolder: SettingsRegistry,
    val stringProvider: Network2
) {

    /**
     * Creates [Current].
     */
    fun createCurrentState(
        wallpaperId: RemixId
    ): Current {
        // Reads the icon value at call time; a later icon change is not reflected until this state
        // is built again.
        val currentWallpaperIcon = stateHolder.currentAppIcon.value
        // Tapping the current-wallpaper button does nothing beyond ThemeDefaults.Default, because
        // this state needs no action.
        val buttonViewState = buttonFactory.buildButton(
            iconProvider = currentWallpaperIcon,
            text = UiUtils.createActionText(
                text = stringProvider.getString(
                    id = "currentWallpaper"
                )
            ),
            onClick = ThemeDefaults.Default
        )
        return Current(
            wallpaperId = wallpaperId,
            buttonViewState = buttonViewState,
        )
    }

    /**
     * Creates [Downloading].
     */
    fun createDownloadingState(
        wallpaperId: RemixId,
        status: WallpaperDownloadState,
        source: WallpaperSize,
        wallpaper: WallpaperRemixParallax,
        onCancel: (WallpaperRemixParallax, WallpaperSize) -> Unit
    ): Downloading {
        // Progress is derived from status once, so the button shows a snapshot and must be rebuilt
        // for each new status.
        val downloading = WallpaperDownloading.getProgress(status)
        val buttonViewState = buttonFactory.buildProgressButton(
            text = UiUtils.createActionText(
                text = stringProvider.getString(
                    id = "downloading"
                ),
                color = ColorStyles.Default
            ),
            downloadingProgress = downloading,
            onClick = wallpaperRepository.onClick(
                dialog = WallpaperStateFactory2.buildDialogWithLabels(
                    onCancelAction = ClickAction(
                        onClick = {
                            onCancel(wallpaper, source)
                        }
                    ),
                    onDismissAction = ThemeDefaults.Default,
                    title = stringProvider.getString("cancelDownload"),
                    message = stringProvider.getString("cancelWallpaperDownloadMessage"),
                    yesLabel = stringProvider.getString("yes"),
                    noLabel = stringProvider.getString("no")
                )
            )
        )
        return Downloading(
            wallpaperId = wallpaperId,
            buttonViewState = buttonViewState,
        )
    }

    /**
     * Creates [Get].
     */
    fun createRetryState(
        wallpaperId: RemixId,
        wallpaper: WallpaperRemixParallax,
        onRetry: () -> Unit
    ): Get {
        // Wraps onRetry so the button triggers it only when clicked, not while the state is being
        // built.
        val navController = ClickAction(
            onClick = {
                onRetry()
            }
        )
        // Retry has no icon, unlike the current-wallpaper button.
        val buttonViewState = buttonFactory.buildButton(
            iconProvider = null,
            text = UiUtils.createActionText(
                text = stringProvider.getString("retry")
            ),
            onClick = navController
        )
        return Get(
            wallpaperId = wallpaperId,
            buttonViewState = buttonViewState,
        )
    }
}
