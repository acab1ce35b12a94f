package navigation

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import app.playback.ComposeBridges
import app.screen.AppViewState
import hoststate.HostNavigationState
import kotlinx.coroutines.flow.Flow
import navigationui.NavigationUi
import screencontent.ScreenContent
import theme.Theme

/**
 * The body a screen scaffold draws (`ComposeScreenLambda` kinds 0 and 1), laid out by [modifier]:
 * kind 0 the host screen of a [HostNavigationState], kind 1 the navigation screen of [state].
 */
class ScreenBodyLambda(
    val modifier: Modifier,
    val theme: Theme,
    val state: NavigationState,
    val viewState: AppViewState,
    val events: Flow<*>,
    val kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        if (changed and 3 == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        ComposeBridges.composed(composer, 0) {
            Box(modifier) {
                if (kind == 0) ScreenContent.HostScreen(theme, state as HostNavigationState, viewState, events, currentComposer, 0)
                else NavigationUi.NavigationScreen(theme, state, viewState, events, currentComposer, 0)
            }
        }
    }
}
