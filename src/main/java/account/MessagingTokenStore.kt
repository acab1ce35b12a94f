package account

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The device's Firebase Messaging token as the account keeps it ([UserProfileSyncer.analytics]):
 * null until the messaging service hands one in through `CloudMessagingManager.saveToken`.
 */
class MessagingTokenStore {
    private val token = MutableStateFlow<String?>(null)

    fun tokenFlow(): MutableStateFlow<String?> = token
}
