package dashboard

import account.AccountDataSource
import accounts.AccountStore
import app.rewardad.process.ProcessInfo
import kotlinx.coroutines.CoroutineDispatcher
import user.UserRepository

/** The dashboard repository the DI builds (SingleDefinitions 6); no built caller reads it yet. */
class DashboardRepository(
    val accountDataSource: AccountDataSource,
    val userRepository: UserRepository,
    val sessionState: ProcessInfo,
    val accountStore: AccountStore,
    val mainDispatcher: CoroutineDispatcher,
)
