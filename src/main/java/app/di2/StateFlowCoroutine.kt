/*
 * Reruns the anonymous sign-in on each session state emission; collectLatest cancels a sign-in
 * still running when a newer value arrives.
 */
package app.di2

import telmeto.activity.MainActivity
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.collectLatest

suspend fun StateFlowCoroutine(activity: MainActivity) {
    val authFlow = activity.sessionState.value.state.asSharedFlow()
    authFlow.collectLatest {
        AuthStateCoroutine(activity)
    }
}
