package tracking

import app.account.AccountConfigSource
import app.builder.Builder
import app.flow12.SettingFlow
import app.license.LicenseInfo
import app.errors.Parser
import app.pkginfo.AccountManager
import app.ui.helpers.Clock2
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterNotNull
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
 * As the DI's [AccountConfigSource] it is the licence source the tracker mirrors.
 */
class Sync(
    val api: Client,
    val parser: Parser,
    val builder: Builder,
    val accountManager: AccountManager,
    val cache: Cache,
    val clock: Clock2,
    val workDispatcher: CoroutineDispatcher,
) : Database, LicenseStateStore, AccountConfigSource {

    private val licence = MutableStateFlow<LicenseInfo?>(null)

    private val stateType = MutableStateFlow(LicenseStateType.Inactive)

    private val tier = MutableStateFlow<tracking.LicenseStateType>(LicenseFree)

    init {
        CoroutineScope(workDispatcher).launch { api.events.collect { updateLicense(it) } }
    }

    /** The licence tier held (`condition.ConnectivityMonitor` reads it): free while none is. */
    @JvmField
    val state = TierState(SettingFlow(tier))

    /** The kind of the licence held: inactive while none is. */
    override val licenseStateType: StateFlow<LicenseStateType> = stateType.asStateFlow()

    /** The licence held, null while none is. */
    override fun licenseFlow(): StateFlow<LicenseInfo?> = licence.asStateFlow()

    /** The licences held, from the one held now; none while none is (the tracker mirrors them). */
    override fun collectorFlow() = licence.filterNotNull()

    /** Drops the licence held, so that it is worked out anew; until then none is held. */
    override fun refresh() {
        licence.value = null
        stateType.value = LicenseStateType.Inactive
        tier.value = LicenseFree
    }

    override fun updateLicense(info: LicenseInfo) {
        licence.value = info
        stateType.value = typeOf(info.licenseState)
        tier.value = tierOf(info.licenseState)
    }

    /** A licence tier as state: [flow] holds a [tracking.LicenseStateType]. */
    class TierState(@JvmField val flow: SettingFlow)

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

        /**
         * A licence code's tier: the codes ConfigFlowEmitter kind 10 works out, 4645 (a purchase of
         * its first sku list) basic and 711231 (of the premium list) unlimited; any other free.
         */
        fun tierOf(code: Int): tracking.LicenseStateType = when (code) {
            4645 -> LicenseBasic
            711231 -> LicenseUnlimited
            else -> LicenseFree
        }
    }

    /**
     * The changes the sync service applies, each as it is applied (`app.datastore.SettingsStore`
     * follows them into its flag).
     */
    @JvmField
    val changes = MutableSharedFlow<Any?>()
}
