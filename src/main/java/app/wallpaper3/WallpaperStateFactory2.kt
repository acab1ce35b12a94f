/*
 * Builds view states for two wallpaper button cases, current and downloading, from the injected
 * button styler, settings registry and string resources. The current state gets a clickable
 * button; the downloading state gets a progress button with no click action.
 */
package app.wallpaper3

import app.content.id.RemixId
import wallpaper.download.WallpaperStatus as WallpaperDownloadState
import app.paywall.ui.PaywallButtons
import progress.progressOf
import app.feed.render.ClickAction
import app.artist.ScreenRegistry
import app.screen2.SettingsRegistry
import showcase.OnCurrentClick
import app.resolution.Network2 as StringResources
import app.theme.DefaultColorToken
import app.image.IconRes
import app.ui.compose.DownloadingButtonViewState
import app.wallpaper3.CurrentState2 as BooleanConfigContinuation2
import app.wallpaper3.DownloadingState2 as WallpaperDownloadingState
import typography.createActionText
import app.ui.state.DispatchingLambda

class WallpaperStateFactory2(
    val themeProvider: ScreenRegistry,
    val buttonStyler: PaywallButtons,
    val repository: SettingsRegistry,
    val stringResources: StringResources,
) {

    /**
     * The icon is read from currentAppIcon at call time and may be null; a click dispatches
     * onCurrentClick with the same wallpaperId the state carries.
     */
    fun createCurrentWallpaperState(
        wallpaperId: RemixId,
        onCurrentClick: OnCurrentClick,
    ): BooleanConfigContinuation2 {
        return BooleanConfigContinuation2(
            wallpaperId = wallpaperId,
            buttonViewState = buttonStyler.buildButton(
                icon = repository.currentAppIcon.value as IconRes?,
                title = createActionText(stringResources.get("currentWallpaper")),
                action = ClickAction(DispatchingLambda(27, onCurrentClick, wallpaperId))
            )
        )
    }

    /**
     * Progress comes from progressOf on the given status, so each new status needs a fresh call;
     * the label uses the downloading string with DefaultColorToken.
     */
    fun createDownloadingState(
        wallpaperId: RemixId,
        wallpaperDownloadState: WallpaperDownloadState,
    ) = WallpaperDownloadingState(
        wallpaperId = wallpaperId,
        buttonViewState = DownloadingButtonViewState(
            progress = wallpaperDownloadState.progressOf(),
            label = createActionText(stringResources.get("downloading"), DefaultColorToken),
        )
    )
}
