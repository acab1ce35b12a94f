package app.signin

import android.content.Intent

/**
 * The Google sign-in client as the activity's scope hands it out (`MainActivityDependency`'s last
 * kind): the activity starts [signInIntent] for a result (request code 101) when the auth events
 * ask for Google sign-in, and hands the result back to the analytics tracker.
 */
interface SignInHandler {
    /** The intent that opens the Google sign-in screen. */
    val signInIntent: Intent
}
