package app.usersync

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The settings [UserSyncManager] reads at start: whether the alternate crash tracker is the one
 * installed. Off unless something sets it.
 */
class StartupSettings {
    private val alternateCrashTracker = MutableStateFlow(false)

    fun useAlternateCrashTracker(): MutableStateFlow<Boolean> = alternateCrashTracker
}
