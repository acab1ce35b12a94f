package navhost

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import app.ads.NavGraphScreens
import app.flow5.ScreenNavigator
import app.navigation.ConfigUpdate
import app.navigation.screens.CollectFlowContinuation
import app.screen.ScreenModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow
import navigation.NavigationStoreImpl

/** The navigation hosts a window's screens are shown in. */
object NavigationHosts {
    /**
     * Shows the screen of [argument] in [modifier] (the whole window when null) and moves to each
     * argument [arguments] emits. The screens' contents are registered by the app's navigation
     * graph (`app/feed/NavHostLambda.kt`); the host draws the frame of the current one.
     */
    @JvmStatic
    @Composable
    fun NavHost(argument: ConfigUpdate, modifier: Modifier?, arguments: SharedFlow<ConfigUpdate>) {
        var current by remember(argument) { mutableStateOf(argument) }
        LaunchedEffect(arguments) {
            arguments.collect { current = it }
        }
        key(current) {
            Box(modifier ?: Modifier.fillMaxSize())
        }
    }

    /**
     * The main window's host: the screens of [graph] started at the navigator's start route
     * ([ScreenModel.getTheme]: the index, or the first run until consent is given), following the
     * navigation store's commands ([ScreenModel.getIcon]). The store is told the host is ready
     * once it is set up, and its screens follow the host's back stack.
     */
    @Composable
    fun NavHost(model: ScreenModel, modifier: Modifier, graph: NavGraphBuilder.() -> Unit) {
        val store = model.screenState.navigationStore as NavigationStoreImpl
        val startRoute = remember(model) { model.theme.route }
        val navController = NavHost(startRoute, model.icon, modifier, graph)
        LaunchedEffect(navController, store) {
            store.ready.value = true
            navController.currentBackStack.collect { entries ->
                store.screens.value = entries.mapNotNull { entry -> entry.destination.route?.let { NavGraphScreens.routes[it] } }
            }
        }
    }

    /**
     * A navigation host over [graph], started at [startRoute], that follows the navigation
     * [commands] (`app.flow6` screen events: a screen request opens the screen through the app's
     * [ScreenNavigator], a back request pops one screen). Returns the host's controller.
     */
    @Composable
    fun NavHost(startRoute: String, commands: Flow<Any?>, modifier: Modifier, graph: NavGraphBuilder.() -> Unit): NavHostController {
        val navController = rememberNavController()
        val scope = rememberCoroutineScope()
        val navigator = remember(navController) { ScreenNavigator(navController, scope) }
        androidx.navigation.compose.NavHost(navController, startRoute, modifier, builder = graph)
        LaunchedEffect(navigator, commands) {
            CollectFlowContinuation(commands, navigator)
        }
        return navController
    }
}
