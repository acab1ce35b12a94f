package rewards

import account.MessagingTokenStore
import kotlinx.coroutines.CoroutineDispatcher
import prefs.PreferenceStore

/** The reward repository the DI builds (ModuleLambdas 0); no built caller reads it yet. */
class RewardRepository(
    val analyticsLogger: MessagingTokenStore,
    val preferenceStore: PreferenceStore,
    val ioDispatcher: CoroutineDispatcher,
)
