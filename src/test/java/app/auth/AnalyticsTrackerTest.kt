/*
 * Tests AnalyticsTracker's sign-in handling against a StepHandler proxy. Handler sets what
 * getConfig and createFlow return. outcomeOf starts a collector on resultSink, feeds in a sign-in
 * result and returns the first outcome. The tests cover success with auth data, missing data, a
 * failed step, and the navigation event for choosing Google.
 */
package app.auth

import app.googleauth.GoogleAuthData
import app.googleauth.GoogleAuthSignInResult
import app.googleauth.StepHandler
import app.intent.IntentWrapper
import app.result2.ErrorOutcome
import app.result2.Outcome
import app.result2.SuccessOutcome
import java.lang.reflect.Proxy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

// Plain runBlocking: the test dispatchers look up Dispatchers.Main, which breaks later Robolectric tests.
class AnalyticsTrackerTest {
    // run() takes Kotlin's internal ContinuationImpl, so a Kotlin class can't implement it.
    private fun Handler(flowResult: Outcome, data: GoogleAuthData?): StepHandler =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(StepHandler::class.java)) { _, method, _ ->
            when (method.name) {
                "getConfig" -> data
                "createFlow" -> flowResult
                else -> Unit
            }
        } as StepHandler

    /**
     * The collector is started first and Unconfined, so it already waits on resultSink when
     * handleSignInResult emits.
     */
    private fun outcomeOf(handler: StepHandler): Outcome = runBlocking {
        val tracker = AnalyticsTracker(handler, this)
        val outcome = async(Dispatchers.Unconfined) { tracker.resultSink.first() }
        // The wrapped intent holds a plain object; the proxy ignores the arguments.
        tracker.handleSignInResult(GoogleAuthSignInResult(IntentWrapper(Any())))
        outcome.await()
    }

    @Test
    fun googleResultBecomesSuccessWithTheAuthData() {
        val data = GoogleAuthData("id", null, "Ann", null)
        // With a successful step and auth data, the outcome wraps the same data in Google.
        assertEquals(SuccessOutcome(Google(data)), outcomeOf(Handler(SuccessOutcome(Unit), data)))
    }

    @Test
    fun missingTokensAndFailedStepBecomeErrors() {
        // A successful step without auth data still becomes an error, with this exact message.
        val missing = outcomeOf(Handler(SuccessOutcome(Unit), null)) as ErrorOutcome
        assertEquals("Failed to get Google auth tokens", missing.exception.message)
        val cause = Exception("code=12501")
        // A failed step's error is passed on, with the same cause.
        assertEquals(ErrorOutcome(cause), outcomeOf(Handler(ErrorOutcome(cause), null)))
    }

    @Test
    fun providerChoiceOpensItsSignInScreen() = runBlocking {
        val tracker = AnalyticsTracker(Handler(SuccessOutcome(Unit), null), this)
        // Subscribes to events before signIn, so the navigation event is not missed.
        val event = async(Dispatchers.Unconfined) { tracker.events.first() }
        tracker.signIn(AccountProviderMethod.GOOGLE)
        assertEquals(AnalyticsEvent.NavigateToGoogleSignIn, event.await())
    }
}
