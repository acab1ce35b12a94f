/*
 * Builds a MergedFlow over five flows, a root navigator and 0, takes its first value as an
 * AppViewState, and checks that the screen state and the navigator's back callback pass through as
 * the same instances.
 */
package app.screen

import app.state.Notifier
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import screenstate.ScreenViewState
import testing.rootNavigator

@RunWith(RobolectricTestRunner::class)
class MergedFlowTest {
    @Test
    fun theRootViewStateCarriesTheScreenAndTheNavigatorsBackCallback() = runBlocking {
        val scope = CoroutineScope(Dispatchers.Unconfined + Job())
        val navigator = rootNavigator(scope)
        val screen = object : ScreenViewState {}
        // The screen's flow is first in the array, and its value is the one expected as
        // screenViewState.
        val flows = arrayOf<Flow<*>>(flowOf(screen), flowOf(null to null), flowOf(null), Notifier().flow, flowOf(false))

        val state = MergedFlow(flows, navigator, 0).first() as AppViewState

        assertSame(screen, state.screenViewState)
        // assertSame checks identity, so the navigator's callback must be passed through, not
        // wrapped.
        assertSame(navigator.onBackCallback, state.onBack)
    }
}
