/*
 * Runs VisibleTickTransform over a Pairing built on a real clock and a visibility state, once as
 * visible and once as hidden. While visible it emits seconds taken from the clock. The test takes
 * two ticks and checks that they increase and do not pass the clock's current second. While
 * hidden, the flow completes with no emissions.
 */
package app.timer

import androidx.test.core.app.ApplicationProvider
import app.di.LazyContextHolder
import app.visibility.VisibilityState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class VisibleTickTransformTest {
    /**
     * currentTime is in milliseconds, as the division by 1000 below shows.
     */
    private val clock = ApiClient(LazyContextHolder(ApplicationProvider.getApplicationContext()))
    private val pairing = Pairing(ConnectionHandler(VisibilityState()), clock, CoroutineScope(Dispatchers.Unconfined))

    @Test
    fun emitsTheClockSecondsWhileVisibleAndNothingWhileHidden() = runBlocking {
        // take(2) ends collection after the second tick.
        val ticks = flow { VisibleTickTransform(pairing).invoke(this, true) }.take(2).toList()
        // the next tick is a later whole second (a loaded machine may wake past the next one)
        assertTrue(ticks[1] > ticks[0])
        assertTrue(ticks[1] <= clock.currentTime() / 1000)
        // toList returns only if the hidden run completes, and it must emit nothing.
        assertEquals(emptyList<Long>(), flow { VisibleTickTransform(pairing).invoke(this, false) }.toList())
    }
}
