/*
 * Signs in anonymously through wallpaperRepository. On failure it logs the exception message and
 * runs the update checker; on success it only logs.
 */
package app.di2

import account.SignInMethod
import telmeto.activity.MainActivity
import app.result2.ErrorOutcome
import app.result2.SuccessOutcome

suspend fun AuthStateCoroutine(activity: MainActivity) {
    MainActivity.log.i { "Signing in anonymously" }
    val result = activity.wallpaperRepository.value.signIn(SignInMethod.Anonymous)
    when (result) {
        is ErrorOutcome -> {
            MainActivity.log.i { "Auth: ${result.exception.message}" }
            activity.updateChecker.value.check()
        }
        is SuccessOutcome -> {
            MainActivity.log.i { "Auth: signed in" }
        }
    }
}
