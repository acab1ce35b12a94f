package navigation

import app.flow6.ScreenEvent
import app.navigation.NavRoute
import app.navigation2.AppNavigatorConfigDefault
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The navigation store: [ready] turns true once the navigation host is set up, [screens] is the
 * back stack the host shows (the last is the current screen), and [dispatch] hands a navigation
 * request to the host through [commands]. While [locked], the navigator drops its dispatches.
 * Exiting a root screen finishes the activity. Its back stack is the app's navigation history.
 */
class NavigationStoreImpl(
    config: AppNavigatorConfigDefault,
    val host: ActivityHost,
    val scope: CoroutineScope,
) : NavigationStore, NavigationHistory {
    val routes = Routes(config.appRootScreens)
    val ready = MutableStateFlow(false)
    val screens = MutableStateFlow<List<NavRoute>>(emptyList())
    val commands = MutableSharedFlow<ScreenEvent>(extraBufferCapacity = 64, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    var locked = false

    fun currentScreen(): NavRoute? = screens.value.lastOrNull()

    fun dispatch(command: ScreenEvent) {
        commands.tryEmit(command)
    }

    suspend fun exitFrom(screen: NavRoute?) {
        if (screen == currentScreen()) {
            host.actions.enqueue { it.finish() }
        }
    }

    class Routes(val rootScreens: List<NavRoute>)
}
