package app.request

import app.googleauth.GoogleAuthData
import app.result2.Outcome
import kotlinx.coroutines.CompletableDeferred

/**
 * A sign-in request in flight: the Google account data it carries and the outcome its caller
 * waits for. `SignInController` keeps one across its suspensions (`update`, `replace`).
 */
class PendingRequest(val data: GoogleAuthData) {
    private val outcome = CompletableDeferred<Outcome>()

    fun complete(result: Outcome) {
        outcome.complete(result)
    }

    suspend fun await(): Outcome = outcome.await()
}
