package tracking

import app.license.LicenseInfo
import app.provider.LazyProvider
import kotlinx.coroutines.flow.Flow

/**
 * A client the DI serves (SingleDefinition 1 and 6 hand it to SyncOwner and Sync). SyncOwner follows
 * its licence states and refreshes its licence source.
 */
interface Client {
    /** Each licence state as it is worked out. */
    val events: Flow<LicenseInfo>

    /** The licence source, got on first use (an `app.license.LicenseStateSource`). */
    fun getLicenses(): LazyProvider

    /** When the licence was last checked, in epoch milliseconds. */
    fun lastCheckMillis(): Long
}
