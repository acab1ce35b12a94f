package user

import account.MessagingTokenStore
import app.timer.ApiClient
import kotlinx.coroutines.CoroutineDispatcher
import sync.SyncController

/** The user repository the DI builds (SingleDefinitions 12). */
class UserRepository(
    val apiClient: ApiClient,
    val analyticsLogger: MessagingTokenStore,
    val syncController: SyncController,
    val mainDispatcher: CoroutineDispatcher,
)
