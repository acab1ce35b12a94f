package appstate

import account.UserProfileSyncer
import kotlinx.coroutines.flow.StateFlow
import theme.Theme
import theme.ThemeState

/**
 * The app's state the first-run sign-in screen waits on: its theme is the scheme the app shows now
 * ([ThemeState]'s selected scheme), its user the signed-in account (null while signed out).
 */
class AppStateManagerImpl(private val themeState: ThemeState, private val account: UserProfileSyncer) : AppStateManager {
    override fun appState(): StateFlow<Theme?> = themeState.settings

    override fun userState(): StateFlow<Any?> = account.changes
}
