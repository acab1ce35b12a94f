/*
 * Runs SignInCoroutine each time the activity reaches STARTED and cancels it when the activity
 * drops below STARTED.
 */
package app.di2

import telmeto.activity.MainActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

suspend fun LifecycleStartCoroutine(activity: MainActivity) {
    activity.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
        SignInCoroutine(activity)
    }
}
