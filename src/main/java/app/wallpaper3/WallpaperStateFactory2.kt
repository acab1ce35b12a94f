package app.wallpaper3

import app.content.id.RemixId
import download.WallpaperDownloadState
import app.paywall.ui.PaywallButtons
import progress.progressOf
import app.feed.render.ClickAction
import app.artist.ScreenRegistry
import app.screen2.SettingsRegistry
import showcase.OnCurrentClick
import strings.StringResources
import textstyle.ActionTextStyle
import typography.createActionText
import app.ui.state.DispatchingLambda

/**
 * Builds the button states for a wallpaper, taking icons from the settings registry and labels
 * from the string resources by key.
 */
class WallpaperStateFactory2(
    val themeProvider: ScreenRegistry,
    val buttonStyler: PaywallButtons,
    val repository: SettingsRegistry,
    val stringResources: StringResources,
) {

    /**
     * The click dispatches the id of this wallpaper with the handler, so a handler shared across
     * wallpapers still knows which one was tapped.
     */
    fun createCurrentWallpaperState(
        wallpaperId: RemixId,
        onCurrentClick: OnCurrentClick,
    ): BooleanConfigContinuation2 {
        return BooleanConfigContinuation2(
            wallpaperId = wallpaperId,
            buttonContent = buttonStyler.buildButton(
                stateIcon = repository.currentWallpaperIcon.value,
                text = createActionText(stringResources.get("currentWallpaper")),
                onClick = ClickAction(DispatchingLambda(27, onCurrentClick, wallpaperId))
            )
        )
    }

    /**
     * Progress comes straight from the download state, so the label stays the same while the value
     * changes.
     */
    fun createDownloadingState(
        wallpaperId: RemixId,
        wallpaperDownloadState: WallpaperDownloadState,
    ) = WallpaperDownloadingState(
        wallpaperId = wallpaperId,
        iconContent = buttonStyler.buildIconContent(
            progress = wallpaperDownloadState.progressOf(),
            label = createActionText(stringResources.get("downloading"), ActionTextStyle.Progress),
        )
    )
}
