/*
 * Builds the button states for the current wallpaper and for loading, from a button factory, a
 * string lookup and the settings registry.
 */
package app.wallpaper3

import app.artist.ScreenRegistry
import app.content.id.RemixId
import actions.NoAction
import app.fontsize.Fixed as FixedText
import app.image.IconRes
import app.paywall.ui.PaywallButtons
import app.resolution.Network2 as StringProvider
import app.screen2.SettingsRegistry
import typography.createActionText
import androidx.compose.ui.text.style.TextAlign
import typography.TextStyle

internal class WallpaperStateFactory3(
    val repository: ScreenRegistry,
    val buttonFactory: PaywallButtons,
    val appState: SettingsRegistry,
    val stringResources: StringProvider
) {
    /**
     * The icon is read from appState.currentAppIcon on each call and cast to IconRes?, so the
     * button shows whatever value that holds when this runs; its action is NoAction.
     */
    fun createCurrentState(wallpaperId: RemixId): CurrentState2 {
        return CurrentState2(
            wallpaperId = wallpaperId,
            buttonViewState = buttonFactory.buildButton(
                icon = appState.currentAppIcon.value as IconRes?,
                title = createActionText(
                    stringResources.getString("currentWallpaper"),
                ),
                action = NoAction
            )
        )
    }

    /**
     * The loading button has no icon and a NoAction click, and its title is a FixedText built here
     * rather than looked up by string key.
     */
    fun createLoadingState(): LoadingState {
        return LoadingState(
            wallpaperId = RemixId(""),
            buttonViewState = buttonFactory.buildButton(
                icon = null,
                // Empty body text that shows an in-place loading indicator
                title = FixedText("", TextStyle.Body, null, false, null, TextAlign.Center, null, null, true),
                action = NoAction
            )
        )
    }
}
