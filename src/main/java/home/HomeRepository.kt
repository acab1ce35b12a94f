package home

import account.AccountLocalSource
import account.MessagingTokenStore
import app.accountsync.Repository
import app.timer.ApiClient
import kotlinx.coroutines.CoroutineDispatcher
import purchases.PurchaseRepository
import storage.KeyValueStore
import sync.SyncController
import user.UserRepository

/** The home repository the DI builds (SingleDefinitions 0); no built caller reads it yet. */
class HomeRepository(
    val syncController: SyncController,
    val accountLocalSource: AccountLocalSource,
    val accountStateStore: Repository,
    val analyticsLogger: MessagingTokenStore,
    val userRepository: UserRepository,
    val purchaseRepository: PurchaseRepository,
    val apiClient: ApiClient,
    val keyValueStore: KeyValueStore,
    val mainDispatcher: CoroutineDispatcher,
    val ioDispatcher: CoroutineDispatcher,
)
