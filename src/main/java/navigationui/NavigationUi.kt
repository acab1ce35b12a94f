package navigationui

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.fontsize.TextDescriber
import app.playback.ComposeBridges
import app.screen.AppViewState
import kotlinx.coroutines.flow.Flow
import navhost.NavigationHosts
import navigation.NavigationState
import panes.PaneInfo
import theme.Theme

/** The navigation screens' composables in compiled form (explicit [Composer] and changed flags). */
object NavigationUi {
    /**
     * The screen of [state]'s route: the app's navigation host started there, following the
     * navigation [events] (screen and back requests), with [viewState]'s back handling.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun NavigationScreen(theme: Theme, state: NavigationState, viewState: AppViewState, events: Flow<*>, composer: Composer, changed: Int) {
        ComposeBridges.composed(composer, 0) {
            BackHandler(viewState.backHandlerEnabled, viewState.onBack)
            NavigationHosts.NavHost(state.route().route, events as Flow<Any?>, Modifier.fillMaxSize(), NavigationHosts.appGraph(Modifier.fillMaxSize()))
        }
    }

    /** The header a list shows over its [pane]: its [title] above its [summary]. */
    @JvmStatic
    fun PaneHeader(theme: Theme, pane: PaneInfo, title: TextDescriber, summary: TextDescriber, composer: Composer, changed: Int) {
        ComposeBridges.composed(composer, 0) {
            Column {
                Text(title.describe())
                Text(summary.describe())
            }
        }
    }
}
