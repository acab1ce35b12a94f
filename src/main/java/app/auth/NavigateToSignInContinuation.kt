/*
 * Turns a sign-in provider choice into a navigation event on the tracker's event stream.
 */
package app.auth

internal suspend fun NavigateToSignInContinuation(
    accountProviderMethod: AccountProviderMethod,
    peopleRepository: AnalyticsTracker
) {
    when (accountProviderMethod) {
        AccountProviderMethod.APPLE -> peopleRepository.events.emit(
            AnalyticsEvent.NavigateToAppleSignIn
        )

        // Email has no route, so choosing it throws IllegalStateException.
        AccountProviderMethod.EMAIL -> error("Email sign in is not supported")
        AccountProviderMethod.GOOGLE -> peopleRepository.events.emit(
            AnalyticsEvent.NavigateToGoogleSignIn
        )
    }
}
