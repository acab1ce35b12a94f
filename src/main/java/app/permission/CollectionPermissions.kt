package app.permission

import app.content.id.CollectionId
import app.premium.PremiumStatus
import kotlinx.coroutines.flow.Flow

/**
 * Whether a collection's content may be used: it follows the premium status, so a collection is
 * locked unless the user has premium.
 */
class CollectionPermissions(val premiumStatus: PremiumStatus) {
    fun observe(id: CollectionId): Flow<Boolean> = premiumStatus.status()
}
