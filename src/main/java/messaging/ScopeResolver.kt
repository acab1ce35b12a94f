package messaging

/** What the messaging service resolves from Koin for its token handling ([CloudMessagingManager] is one). */
interface ScopeResolver {
    /** Keeps the device's current Firebase Messaging registration token. */
    fun saveToken(token: String)
}
