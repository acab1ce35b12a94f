/*
 * Carries the wrapped intent that createFlow unwraps to read the Google sign-in result.
 */
package app.googleauth

import app.intent.IntentWrapper

internal data class GoogleAuthSignInResult(
    val intentWrapper: IntentWrapper,
)
