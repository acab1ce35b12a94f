package user

import account.MessagingTokenStore
import app.timer.ApiClient
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import sync.SyncController

/**
 * The user repository the DI builds (SingleDefinitions 12); [userState] is the signed-in user's
 * current state, null until it is known.
 */
class UserRepository(
    val apiClient: ApiClient,
    val analyticsLogger: MessagingTokenStore,
    val syncController: SyncController,
    val mainDispatcher: CoroutineDispatcher,
) {
    val userState: MutableStateFlow<Any?> = MutableStateFlow(null)
}
