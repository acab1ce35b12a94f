package account

import app.result2.Outcome

/**
 * The account as the screens see it: signing in through a provider. [UserProfileSyncer] is the
 * implementation; the callers that read its profile or account flows cast to it.
 */
interface AccountManager {
    /** Signs in through the provider; an error outcome when it fails or someone is signed in. */
    suspend fun signInWithProvider(provider: AuthProvider): Outcome
}

/** The account signed in now, null while signed out (what [UserProfileSyncer]'s profile holds). */
fun AccountManager.current(): Any? = (this as UserProfileSyncer).profileFlow.value
