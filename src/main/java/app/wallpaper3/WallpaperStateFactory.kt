/*
 * Builds the button view states for a wallpaper's download button and wraps each one in a
 * WallpaperState variant keyed by the wallpaper id. Each method takes its labels from
 * stringProvider by key and its button from buttonFactory; icons, where present, come from
 * stateHolder. Clicks are ClickAction lambdas that call the caller's callbacks, with two
 * exceptions: the current-wallpaper button uses NoAction, and the downloading button goes first
 * through a confirmation dialog handed to wallpaperRepository. Here, WallpaperSize and
 * WallpaperDownloadState are import aliases for VideoResolution and WallpaperStatus.
 */
package app.wallpaper3

import app.artist.ScreenRegistry
import app.content.id.RemixId
import app.content.id.WallpaperRemixParallax
import dialogs.Dialogs
import app.image.IconRes
import app.content.id.WallpaperRemixParallax as Wallpaper
import app.wallpaper6.FullResolution
import app.paywall.ui.PaywallButtons
import typography.createActionText
import app.resolution.Network2
import app.screen2.SettingsRegistry
import app.feed.render.ClickAction
import actions.NoAction
import app.theme.DefaultColorToken
import app.wallpaper6.VideoResolution as WallpaperSize
import wallpaper.download.WallpaperStatus as WallpaperDownloadState
import app.ui.compose.ProgressButtonViewState
import wallpaper.download.WallpaperDownloading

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
        // The cast accepts null, which gives a button with no icon, but throws if the value is
        // some other type.
        val currentWallpaperIcon = stateHolder.currentAppIcon.value as IconRes?
        val buttonViewState = buttonFactory.buildButton(
            icon = currentWallpaperIcon,
            title = createActionText(
                text = stringProvider.getString(
                    "currentWallpaper"
                )
            ),
            action = NoAction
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
        // Progress comes from status alone; source and wallpaper only reach the cancel callback.
        val downloading = WallpaperDownloading.getProgress(status)
        // A tap does not cancel at once. It passes a Dialogs.confirmation to
        // wallpaperRepository.stateForRequest, and only the confirm action calls onCancel with the
        // captured wallpaper and source; the cancel action is NoAction.
        val buttonViewState = ProgressButtonViewState(
            text = createActionText(
                text = stringProvider.getString(
                    "downloading"
                ),
                color = DefaultColorToken
            ),
            downloadingProgress = downloading,
            onClick = wallpaperRepository.stateForRequest(
                Dialogs.confirmation(
                    confirmAction = ClickAction(
                        onClick = {
                            onCancel(wallpaper, source)
                        }
                    ),
                    cancelAction = NoAction,
                    title = stringProvider.getString("cancelDownload"),
                    message = stringProvider.getString("cancelWallpaperDownloadMessage"),
                    confirm = stringProvider.getString("yes"),
                    cancel = stringProvider.getString("no")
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
        // Tapping runs onRetry with no arguments.
        val navController = ClickAction(
            onClick = {
                onRetry()
            }
        )
        // No icon is passed. The result is a Get, the same type createDownloadState returns, so
        // only the button contents tell a retry apart from a download offer.
        val buttonViewState = buttonFactory.buildButton(
            icon = null,
            title = createActionText(
                text = stringProvider.getString("retry")
            ),
            action = navController
        )
        return Get(
            wallpaperId = wallpaperId,
            buttonViewState = buttonViewState,
        )
    }

    /**
     * Creates [Get]: the download button of [wallpaper] in [size], whose click hands both to
     * [onDownload].
     */
    fun createDownloadState(
        wallpaperId: RemixId,
        wallpaper: Wallpaper,
        size: WallpaperSize,
        onDownload: (Wallpaper, WallpaperSize) -> Unit
    ): Get {
        // Only a size equal to FullResolution.INSTANCE gets the downloadFullRes label; every other
        // resolution gets downloadHd. The click hands back the same wallpaper and size this call
        // received.
        val buttonViewState = buttonFactory.buildButton(
            icon = stateHolder.downloadIcon(),
            title = createActionText(
                text = stringProvider.getString(if (size == FullResolution.INSTANCE) "downloadFullRes" else "downloadHd")
            ),
            action = ClickAction(onClick = { onDownload(wallpaper, size) })
        )
        return Get(
            wallpaperId = wallpaperId,
            buttonViewState = buttonViewState,
        )
    }

    /**
     * Creates [OpenInPhotos]: the button of a full-resolution wallpaper that is downloaded, whose
     * click runs [onOpenPhotos].
     */
    fun createOpenPhotosState(
        wallpaperId: RemixId,
        onOpenPhotos: () -> Unit
    ): OpenInPhotos {
        // Same cast rule as the current-wallpaper icon: null means no icon, and any other type
        // throws.
        val buttonViewState = buttonFactory.buildButton(
            icon = stateHolder.photosAppItem.value as IconRes?,
            title = createActionText(
                text = stringProvider.getString("openInPhotosFullRes")
            ),
            action = ClickAction(onClick = { onOpenPhotos() })
        )
        return OpenInPhotos(
            wallpaperId = wallpaperId,
            buttonViewState = buttonViewState,
        )
    }
}
