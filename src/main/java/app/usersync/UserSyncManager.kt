package app.usersync

import app.init.ModuleInitializers
import app.logging.CrashTracker
import app.pkginfo.AccountManager
import app.remoteconfig2.RemoteConfigManager
import kotlinx.coroutines.CoroutineScope

/**
 * The work `startup.KoinStartup` starts when the app is created: the app's one-time initializers,
 * the remote config load, and the two crash trackers the settings choose between.
 */
class UserSyncManager(
    val accountManager: AccountManager,
    val settings: StartupSettings,
    val defaultCrashTracker: CrashTracker,
    val alternateCrashTracker: CrashTracker,
    private val initializers: ModuleInitializers,
    private val remoteConfig: RemoteConfigManager,
    val scope: CoroutineScope,
) {
    /** Runs the app's module initializers, in their order. */
    suspend fun startup() {
        initializers.initialize()
    }

    /** Fetches the remote config and activates it; true when new values were activated. */
    suspend fun loadConfig(): Boolean = remoteConfig.fetchAndActivateSuspend()
}
