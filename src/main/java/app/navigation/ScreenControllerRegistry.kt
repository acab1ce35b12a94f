package app.navigation

import app.collect.launchCollect
import app.ref.WeakRef
import app.ui.windowing.WindowStateHolderApi
import theme.ThemeState

class ScreenControllerRegistry(private val windowState: WindowStateHolderApi, private val themeState: ThemeState, private val scope: app.coroutine.internal.E_2) {
    
    /**
     * Controllers are held weakly, so the registry never keeps one alive; a collected one reads as
     * absent.
     */
    private val controllers = mutableMapOf<Screen, WeakRef<app.flow12.B0_2<ColorSource>>>()
    var currentScreen: Screen? = null
    private var collectJob: app.coroutine.internal.E0_2? = null
    var darkIcons: Boolean? = null
    
    /**
     * Theme changes reapply because the theme-based sources read theme colors only at apply time.
     */
    init {
        themeState.systemFlow.launchCollect(scope) {
            applyCurrentState()
        }
    }
    
    /**
     * Null if the screen was never attached or its controller has since been collected.
     */
    fun stateFor(screen: Screen): ColorSource? {
        return controllers[screen]?.reference?.get()?.value
    }
    
    fun attachController(screen: Screen, controller: app.flow12.B0_2<ColorSource>) {
        controllers[screen] = WeakRef(controller)
        applyCurrentState()
        
        // Only the latest attached controller is observed; attaching another cancels the previous
        // collection.
        collectJob?.cancel()
        collectJob = controller.launchCollect(scope) {
            applyCurrentState()
        }
    }
    
    fun applyCurrentState() {
        // Assigning currentScreen does not reapply by itself; nothing happens until it is set and
        // this runs.
        val screen = currentScreen ?: return
        val currentSource = stateFor(screen) ?: return
        
        when (currentSource) {
            is DynamicColor -> {
                windowState.setVisible(null)
                windowState.setNavigationBarHeight(currentSource.color)
            }
            
            is TranslucentStatusBar -> {
                val darkIcons = currentSource.darkStatusBarIcons
                // A null preference resets visibility; otherwise visibility is set after the
                // navigation bar value.
                if (darkIcons == null) {
                    windowState.setVisible(null)
                }
                windowState.setNavigationBarHeight(T.a_2.h)
                darkIcons?.let { windowState.setVisible(it) }
            }
            
            DefaultColor -> {
                windowState.setVisible(null)
                windowState.setNavigationBarHeight(T.a_2.b)
            }
            
            SystemThemeColor -> {
                val theme = themeState.systemFlow.value.colors
                windowState.setVisible(null)
                windowState.setNavigationBarHeight(theme.navigationBar)
            }
            
            SelectedThemeColor -> {
                val theme = themeState.selected.flow.value.colors
                windowState.setVisible(null)
                windowState.setNavigationBarHeight(theme.navigationBar)
            }
        }
        
        // Every source ends with the same status bar value.
        windowState.setStatusBarHeight(T.a_2.h)
    }
}
