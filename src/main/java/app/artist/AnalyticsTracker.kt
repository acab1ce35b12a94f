package app.artist

import app.accountsync.Repository
import app.datastore.Pipeline
import app.main.MainScreenState
import app.screen.BaseNavigator
import app.settings4.DeviceInfo
import app.settings5.SettingsSource
import app.ui.windowing.WindowStateSource
import events.EventBus
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import theme.ThemeState
import tracking.Database

/**
 * The root navigator's screen-state factory (the DI hands it in `AppNavigator`'s `stateFactory`
 * slot) and the id the app's analytics know the user by, as the screens show it (the settings
 * screen's "User ID" row, the error screens' analytics id) and combine it into their states; null
 * while none is known. The DI builds it from nine collaborators (DefinitionFactory2 kind 20, on
 * the io dispatcher).
 */
class AnalyticsTracker(
    val pipeline: Pipeline,
    val themeState: ThemeState,
    val repository: Repository,
    val deviceInfo: DeviceInfo,
    val settingsSource: SettingsSource,
    val windowStateSource: WindowStateSource,
    val database: Database,
    val eventBus: EventBus,
    val dispatcher: CoroutineDispatcher,
) {
    private val userId = MutableStateFlow<String?>(null)

    fun userIdFlow(): StateFlow<String?> = userId

    /** The main screen's tab, search and header state the navigator drives. */
    fun createMainState(navigator: BaseNavigator): MainScreenState = MainScreenState()

    /** A second main-screen state for the navigator; it has no reader yet. */
    fun createSecondaryState(navigator: BaseNavigator): MainScreenState = MainScreenState()

    /** The tracked user id as it changes, as the profile screen watches it. */
    fun getEvents(): StateFlow<String?> = userId

    /** The signed-in user's id ([getEvents]), as the wallpaper sheet reads it. */
    fun observeEvents(): StateFlow<String?> = userId
}
