package account

import auth.AuthCollector

/**
 * The syncer's background job: follows the account store and keeps the profile in step with it.
 */
class SuspendFunction(private val syncer: UserProfileSyncer) {
    suspend operator fun invoke() {
        syncer.changes.collect(AuthCollector(syncer.profileState))
    }
}
