package appstate

import kotlinx.coroutines.flow.StateFlow
import theme.Theme

/**
 * The app's state as the first-run sign-in screen waits on it: [appState] is the theme its screens
 * are drawn in (null until the app has started), [userState] the user (null until known).
 */
interface AppStateManager {
    fun appState(): StateFlow<Theme?>

    fun userState(): StateFlow<Any?>
}
