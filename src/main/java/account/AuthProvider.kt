package account

import app.result2.Outcome

/**
 * One sign-in provider's step: it ends in a `SuccessOutcome` carrying the provider's
 * `app.auth.Google` data, or an `ErrorOutcome` (as `app.auth.GoogleSignInContinuation` reports a
 * Google sign-in).
 */
fun interface AuthProvider {
    suspend fun authenticate(): Outcome
}
