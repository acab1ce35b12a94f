package messaging

/** What the messaging service resolves from Koin for its token handling ([CloudMessagingManager] is one). */
interface ScopeResolver
