package sync

import accounts.AccountStore
import app.rewardad.process.ProcessInfo
import kotlinx.coroutines.CoroutineDispatcher

/** The sync controller the DI builds in the App build while the app runs in its default process (SingleDefinitions 2); no built caller reads it yet. */
class ActiveSyncController(
    val sessionState: ProcessInfo,
    val mainDispatcher: CoroutineDispatcher,
    val accountStore: AccountStore,
)
