package tracking

import app.builder.Builder
import app.errors.Parser
import app.pkginfo.AccountManager
import app.ui.helpers.Clock2
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * The account's sync service, built by the DI (SingleDefinition 6) from the tracking client, its
 * parser and request builder, the package's account data, the cache and the clock, working on the
 * work dispatcher; served as the app's [Database] (SingleDefinition 5).
 */
class Sync(
    val api: Client,
    val parser: Parser,
    val builder: Builder,
    val accountManager: AccountManager,
    val cache: Cache,
    val clock: Clock2,
    val workDispatcher: CoroutineDispatcher,
) : Database {

    /**
     * The changes the sync service applies, each as it is applied (`app.datastore.SettingsStore`
     * follows them into its flag).
     */
    @JvmField
    val changes = MutableSharedFlow<Any?>()
}
