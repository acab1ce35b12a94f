package screencontent

import androidx.compose.runtime.Composer
import app.screen.AppViewState
import hoststate.HostNavigationState
import kotlinx.coroutines.flow.Flow
import navigationui.NavigationUi
import theme.Theme

/** The host screen's content in compiled form (explicit [Composer] and changed flags). */
object ScreenContent {
    /** The host's screen: the navigation screen of its [state] (a navigation state), as [NavigationUi.NavigationScreen] draws it. */
    @JvmStatic
    fun HostScreen(theme: Theme, state: HostNavigationState, viewState: AppViewState, events: Flow<*>, composer: Composer, changed: Int) {
        NavigationUi.NavigationScreen(theme, state, viewState, events, composer, changed)
    }
}
