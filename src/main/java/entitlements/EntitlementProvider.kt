package entitlements

import app.content.id.Id
import kotlinx.coroutines.flow.Flow

/** Supplies the ids of the content the user's entitlements (premium packages) unlock. */
interface EntitlementProvider {
    fun entitlements(): Flow<Collection<Id>>
}
