/*
 * Runs app startup with Koin-injected dependencies. initialize launches the sync manager's startup
 * and config load on its scope, installs a crash tracker chosen by a settings flag in the shared
 * holder between those launches, then requests the Firebase push token and saves it on success.
 */
package startup

import android.content.Context
import app.init.ModuleInitializers
import app.usersync.UserSyncManager
import messaging.ScopeResolver
import app.pkginfo.AccountManager
import app.ui.helpers.Clock2
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import com.google.firebase.messaging.FirebaseMessaging
import app.timer.ApiClient
import app.theme.DarkThemeDetector
import kotlinx.coroutines.launch
import app.logging.LoggerDelegate
import proto.CrashTrackerHolder
import app.config.ConfigValueReader

class KoinStartup : KoinComponent {

    private val context: Context by inject()
    private val appSettings: ModuleInitializers by inject()
    private val analytics: Clock2 by inject()

    private val startupManager: UserSyncManager by inject()
    private val pushTokenProvider: ScopeResolver by inject()

    private val dataService: ConfigValueReader by inject()

    private val billingManager: ApiClient by inject()
    private val remoteConfig: DarkThemeDetector by inject()

    private val eventTracker: AccountManager by inject()

    fun initialize() {
        val manager = startupManager

        manager.accountManager

        manager.scope.launch {
            manager.startup()
        }

        // The flag is read once here, so a later change has no effect until initialize runs again.
        val crashTracker = if (manager.settings.useAlternateCrashTracker().value) {
            manager.alternateCrashTracker
        } else {
            manager.defaultCrashTracker
        }
        crashTracker::class.simpleName
        // Throws IllegalArgumentException for a LoggerDelegate, which the message reports as a
        // circular dependency.
        require(crashTracker !is LoggerDelegate) {
            "CrashTrackingHolder cannot be CrashTrackingArbitrated - circular dependency"
        }
        CrashTrackerHolder.crashTracker = crashTracker

        manager.scope.launch {
            manager.loadConfig()
        }

        val pushTokenProvider = pushTokenProvider
        // A failed token request saves nothing and reports no error.
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            if (task.isSuccessful) pushTokenProvider.saveToken(task.result)
        }
    }
}
