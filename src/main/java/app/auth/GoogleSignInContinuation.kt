/*
 * Runs the step after a Google sign-in result: the tracker's step handler builds the flow, and its
 * config then supplies the auth data. Every outcome, including a thrown exception, is emitted to
 * the result sink rather than returned or rethrown.
 */
package app.auth

import app.googleauth.GoogleAuthData
import app.googleauth.GoogleAuthSignInResult
import app.result2.ErrorOutcome
import app.result2.SuccessOutcome

internal suspend fun GoogleSignInContinuation(
    provider: AnalyticsTracker,
    state: GoogleAuthSignInResult
) {
    try {
        // Only an ErrorOutcome stops here, and its exception is re-wrapped; any other result goes
        // on to the config lookup.
        when (val result = provider.stepHandler.createFlow(state)) {
            is ErrorOutcome ->
                provider.resultSink.emit(
                    ErrorOutcome(result.exception)
                )
            else -> {
                val googleAuthData: GoogleAuthData? = with(provider) {
                    stepHandler.getConfig()
                }
                googleAuthData?.toString()
                googleAuthData?.let { googleAuthData ->
                    provider.resultSink.emit(
                        SuccessOutcome(
                            Google(
                                googleAuthData
                            )
                        )
                    )
                } ?: run {
                    // Reached only when the config returned null, so missing data becomes an error
                    // rather than a success.
                    provider.resultSink.emit(
                        ErrorOutcome(
                            Exception("Failed to get Google auth tokens")
                        )
                    )
                }
            }
        }
    } catch (e: Exception) {
        e.message
        provider.resultSink.emit(ErrorOutcome(e))
    }
}
