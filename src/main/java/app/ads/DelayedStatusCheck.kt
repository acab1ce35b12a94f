/*
 * Suspends until the owner's status flow emits a non-null value, and returns that value.
 */
package app.ads

import kotlinx.coroutines.flow.first

class DelayedStatusCheck(private val owner: AdsManager) {
    suspend fun run(): Boolean = owner.statusSource.statusFlow().first { it != null } ?: false
}
