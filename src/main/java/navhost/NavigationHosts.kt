package navhost

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import app.ads.NavGraphScreens
import app.feed.NavHostLambda
import app.flow5.ScreenNavigator
import app.flow6.ToScreenEvent
import app.home.HomeViewModel
import app.navigation.ConfigUpdate
import app.navigation.ScreenControllerRegistry
import app.navigation.WallpaperRoute
import app.navigation.screens.wallpaperShowcaseScreen
import app.navigation.screens.searchResultsScreen
import app.navigation.screens.accountScreen
import app.navigation.AccountRoute
import app.navigation.screens.artistsScreen
import app.navigation.ArtistsRoute
import app.navigation.SearchResultsRoute
import app.navigation.screens.CollectFlowContinuation
import app.feed.render.ViewNode
import app.feed.render.renderView
import app.render.Render
import app.screen.AppNavigator
import app.screen.ScreenModel
import app.viewmodel2.StateViewModelFactory
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.map
import mapping.ScreenMapper
import navigation.NavigationStoreImpl
import org.koin.core.context.GlobalContext
import sheetcontrol.SheetController

/** The navigation hosts a window's screens are shown in. */
object NavigationHosts {
    /**
     * Shows the screen of [argument] in [modifier] (the whole window when null) and moves to the
     * screen of each argument [arguments] emits, over the app's navigation graph.
     */
    @JvmStatic
    @Composable
    fun NavHost(argument: ConfigUpdate, modifier: Modifier?, arguments: SharedFlow<ConfigUpdate>) {
        val startRoute = remember(argument) { ScreenMapper.toScreen(argument).routeBuilder(argument.value()) as String }
        val commands = remember(arguments) { arguments.map { ToScreenEvent(it, false) } }
        NavHost(startRoute, commands, modifier ?: Modifier.fillMaxSize(), appGraph(Modifier.fillMaxSize()))
    }

    /**
     * The app's navigation graph (`app/feed/NavHostLambda.kt`, its graph kind) and the wallpaper
     * showcase's, the search results', the account's and the all-artists' destinations, their screens drawn in [modifier] over the app's render, screen
     * view-model factory, route registry and home view model.
     */
    @Composable
    fun appGraph(modifier: Modifier): NavGraphBuilder.() -> Unit = remember(modifier) {
        val koin = GlobalContext.get()
        val graph = NavHostLambda(koin.get<Render>(), koin.get<StateViewModelFactory>(), koin.get<ScreenControllerRegistry>(), modifier, koin.get<HomeViewModel>(), 2)
        val showcase = wallpaperShowcaseScreen(koin.get(), koin.get(), koin.get(), modifier)
        val searchResults = searchResultsScreen(koin.get(), koin.get(), koin.get(), modifier)
        val account = accountScreen(koin.get(), koin.get(), koin.get(), modifier)
        val artists = artistsScreen(koin.get(), koin.get(), koin.get(), modifier)
        val builder: NavGraphBuilder.() -> Unit = { graph(this); NavGraphScreens.screen(this, koin.get(), WallpaperRoute, showcase); NavGraphScreens.screen(this, koin.get(), SearchResultsRoute.SEARCH_RESULTS, searchResults); NavGraphScreens.screen(this, koin.get(), AccountRoute, account); NavGraphScreens.screen(this, koin.get(), ArtistsRoute, artists) }
        builder
    }

    /**
     * The main window's host: the screens of [graph] started at the navigator's start route
     * ([ScreenModel.getTheme]: the index, or the first run until consent is given), following the
     * navigation store's commands ([ScreenModel.getIcon]). The store is told the host is ready
     * once it is set up (and not once it leaves), and its screens follow the host's back stack.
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
        // A host that leaves (its window destroyed) is no longer ready: commands wait for the next one.
        DisposableEffect(store) { onDispose { store.ready.value = false } }
    }

    /**
     * The window's bottom sheet: while the navigator holds one ([AppNavigator.openBottomSheet]), its
     * screen's state drawn over the window through the app's render; dismissing it closes it (its
     * state no longer followed). Its state is handed to the navigator as its sheet controller, so the
     * navigator's back hides an expanded sheet.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun BottomSheet(navigator: AppNavigator) {
        val sheetState = rememberModalBottomSheetState()
        val scope = rememberCoroutineScope()
        remember(sheetState) { navigator.sheetController = SheetController(scope, sheetState) }
        val sheet by navigator.bottomSheetState.collectAsState()
        val state = sheet?.screenViewState ?: return
        ModalBottomSheet({ navigator.collectJob?.cancel(); navigator.bottomSheetState.value = null }, sheetState = sheetState) {
            renderView(GlobalContext.get().get<Render>(), ViewNode(state), Modifier)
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
