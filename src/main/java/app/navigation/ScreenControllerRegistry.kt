/*
 * Keeps a colour source for each route and pushes the current route's source to the window state.
 * Screens attach a StateFlow of ColorSource, and each emission from that flow or from the system
 * theme flow re-runs applyCurrentState, which does nothing until currentScreen is set and its flow
 * is still reachable.
 */
package app.navigation

import androidx.compose.ui.graphics.Color
import app.collect.launchCollect
import app.ref.WeakRef
import app.ui.windowing.WindowStateHolderApi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.StateFlow
import theme.ThemeScheme
import theme.ThemeState

class ScreenControllerRegistry(private val windowState: WindowStateHolderApi, private val themeState: ThemeState, private val scope: CoroutineScope) {
    
    /**
     * Each flow is held through WeakRef, so stateFor returns null once the reference is gone.
     */
    private val controllers = mutableMapOf<NavRoute, WeakRef<StateFlow<ColorSource>>>()
    /**
     * Assigning this applies nothing by itself; colours change on the next attach or flow
     * emission.
     */
    var currentScreen: NavRoute? = null
    private var collectJob: Job? = null
    var darkIcons: Boolean? = null
    
    init {
        themeState.systemFlow.launchCollect(scope) {
            applyCurrentState()
        }
    }
    
    fun stateFor(screen: NavRoute): ColorSource? {
        return controllers[screen]?.reference?.get()?.value
    }
    
    fun attachController(screen: NavRoute, controller: StateFlow<ColorSource>) {
        controllers[screen] = WeakRef(controller)
        applyCurrentState()
        
        // Only the most recently attached flow is collected; cancelling the previous job stops
        // earlier routes from triggering updates.
        collectJob?.cancel()
        collectJob = controller.launchCollect(scope) {
            applyCurrentState()
        }
    }
    
    fun applyCurrentState() {
        val screen = currentScreen ?: return
        val currentSource = stateFor(screen) ?: return
        
        when (currentSource) {
            is DynamicColor -> {
                windowState.setVisible(null)
                windowState.setNavigationBarHeight(currentSource.color)
            }
            
            is TranslucentStatusBar -> {
                val darkIcons = currentSource.darkStatusBarIcons
                // A null preference resets visibility to null; otherwise the explicit value is set
                // after the bar turns transparent.
                if (darkIcons == null) {
                    windowState.setVisible(null)
                }
                windowState.setNavigationBarHeight(Color.Transparent.value.toLong())
                darkIcons?.let { windowState.setVisible(it) }
            }
            
            DefaultColor -> {
                windowState.setVisible(null)
                windowState.setNavigationBarHeight(Color.Black.value.toLong())
            }
            
            SystemThemeColor -> {
                // The cast throws ClassCastException if the system theme value is not a
                // ThemeScheme.
                val theme = (themeState.systemFlow.value as ThemeScheme).colors
                windowState.setVisible(null)
                windowState.setNavigationBarHeight(theme.background)
            }
            
            SelectedThemeColor -> {
                val theme = themeState.settings.value.colors
                windowState.setVisible(null)
                windowState.setNavigationBarHeight(theme.background)
            }
        }
        
        // Runs after every branch, so the status bar is made transparent each time a source is
        // applied.
        windowState.setStatusBarHeight(Color.Transparent.value.toLong())
    }

    /**
     * [attachController] as the navigation graph's screens call it: each screen registers the
     * colour source flow its view model exposes (a [ColorSchemeProvider]'s scheme, or a fixed
     * [DefaultColor]) under its route.
     */
    @Suppress("UNCHECKED_CAST")
    fun register(screen: NavRoute, controller: StateFlow<*>) = attachController(screen, controller as StateFlow<ColorSource>)
}
