package app.auth

import app.googleauth.GoogleAuthSignInResult
import app.googleauth.StepHandler
import app.result2.Outcome
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

/**
 * Drives provider sign-in: [events] tells the activity which sign-in screen to open, the activity
 * hands the Google result back through [handleSignInResult], and each attempt ends with one
 * outcome on [resultSink]. It is the sign-in validator the first-run sign-in screen is handed.
 */
class AnalyticsTracker(
    val stepHandler: StepHandler,
    private val scope: CoroutineScope,
) : auth.AuthValidator {
    /** Navigation events; one is buffered so an emit does not wait for a slow collector. */
    val events = MutableSharedFlow<AnalyticsEvent>(extraBufferCapacity = 1)

    /** Outcome of each sign-in attempt: SuccessOutcome(Google(data)) or ErrorOutcome. */
    val resultSink = MutableSharedFlow<Outcome>(extraBufferCapacity = 1)

    /** Asks the activity to open the sign-in screen of [method]; email has none. */
    fun signIn(method: AccountProviderMethod) {
        scope.launch { NavigateToSignInContinuation(method, this@AnalyticsTracker) }
    }

    /** Finishes a Google sign-in from the activity result. */
    internal fun handleSignInResult(result: GoogleAuthSignInResult) {
        scope.launch { GoogleSignInContinuation(this@AnalyticsTracker, result) }
    }
}
