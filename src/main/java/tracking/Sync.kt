package tracking

import app.builder.Builder
import app.license.LicenseInfo
import app.parser.Parser
import app.pkginfo.AccountManager
import app.ui.helpers.Clock2
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import licensing.LicenseStateStore
import licensing.LicenseStateType

/**
 * The account's sync service, built by the DI (SingleDefinition 6) from the tracking client, its
 * parser and request builder, the package's account data, the cache and the clock, working on the
 * work dispatcher; served as the app's [Database] (SingleDefinition 5).
 *
 * As that database it is the app's licence source (the DI hands it to `LicenseRepositoryImpl` as
 * its `LicenseStateSource`): it holds the licence last set, none until one is, and follows the
 * client's licences as they are worked out (collected on the work dispatcher from its start).
 */
class Sync(
    val api: Client,
    val parser: Parser,
    val builder: Builder,
    val accountManager: AccountManager,
    val cache: Cache,
    val clock: Clock2,
    val workDispatcher: CoroutineDispatcher,
) : Database, LicenseStateStore {

    private val licence = MutableStateFlow<LicenseInfo?>(null)

    private val stateType = MutableStateFlow(LicenseStateType.Inactive)

    init {
        CoroutineScope(workDispatcher).launch { api.events.collect { updateLicense(it) } }
    }

    /** The kind of the licence held: inactive while none is. */
    override val licenseStateType: StateFlow<LicenseStateType> = stateType.asStateFlow()

    /** The licence held, null while none is. */
    override fun licenseFlow(): StateFlow<LicenseInfo?> = licence.asStateFlow()

    /** Drops the licence held, so that it is worked out anew; until then none is held. */
    override fun refresh() {
        licence.value = null
        stateType.value = LicenseStateType.Inactive
    }

    override fun updateLicense(info: LicenseInfo) {
        licence.value = info
        stateType.value = typeOf(info.licenseState)
    }

    companion object {
        /**
         * A licence code's kind: the codes of a verified purchase of either sku list (4645, 711231)
         * are active, those the licence collector retries on (-1, 536178) pending, any other
         * (32423, no purchase) inactive.
         */
        fun typeOf(code: Int): LicenseStateType = when (code) {
            4645, 711231 -> LicenseStateType.Active
            -1, 536178 -> LicenseStateType.Pending
            else -> LicenseStateType.Inactive
        }
    }
}
