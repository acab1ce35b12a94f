package app.state

import app.pkginfo.AccountManager
import app.provider.LazyProvider
import app.settings5.SettingsSource
import kotlinx.coroutines.CoroutineScope

/**
 * The app state controller the DI builds (CoreSingleDefinitions kind 3) over the installed package,
 * the settings and three lazily built state sources.
 */
class AppStateController(
    val accountManager: AccountManager,
    val settings: SettingsSource,
    val firstStateProvider: LazyProvider,
    val secondStateProvider: LazyProvider,
    val thirdStateProvider: LazyProvider,
    val scope: CoroutineScope,
)
