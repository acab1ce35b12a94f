package navigation

import app.ui.windowing.WindowStateHolderApi
import kotlinx.coroutines.CoroutineScope
import theme.ThemeState

/** Controls the navigation (DefinitionFactory kind 21) over the window state and the theme, on [mainDispatcher]. */
class NavigationController(
    val windowStateHolder: WindowStateHolderApi,
    val themeState: ThemeState,
    val mainDispatcher: CoroutineScope,
)
