package app.account

import app.license.LicenseInfo
import kotlinx.coroutines.flow.Flow

/**
 * The account config source served by the DI (DependencyProvider 26): the licence source the
 * tracker mirrors (`tracking.ConfigCollectContinuation`).
 */
interface AccountConfigSource {
    /** The licences as they are held, from the one held now. */
    fun collectorFlow(): Flow<LicenseInfo>
}
