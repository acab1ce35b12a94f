/*
 * Stores new cloud messaging tokens: saveToken writes into the analytics token flow of the account
 * manager, which must be a UserProfileSyncer, and skips unchanged values.
 */
package messaging

import account.AccountManager
import account.UserProfileSyncer
import app.settings7.Logger

class CloudMessagingManager(
    private val preferences: AccountManager
) : ScopeResolver {

    val logger = Logger(6, "[FCM] CloudMessagingManager", false)

    override fun saveToken(token: String) {
        val analytics = (preferences as UserProfileSyncer).analytics
        val previousToken = analytics.tokenFlow().value
        if (previousToken != token) {
            analytics.tokenFlow().value = token
        }
    }
}
