package app.auth

/**
 * One-off events of the sign-in flow for the activity: which provider's sign-in screen to open.
 */
sealed interface AnalyticsEvent {
    data object NavigateToAppleSignIn : AnalyticsEvent

    data object NavigateToGoogleSignIn : AnalyticsEvent
}
