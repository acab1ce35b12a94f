package app.defaults

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.geometry.Offset
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** The two tap guards: a debounced click counts every call, a throttled tap only the ones it runs. */
class ClickGuardsTest {
    private var runs = 0

    @Test
    fun debouncedClickKeepsSuppressingWhileCallsKeepComing() {
        val last = mutableStateOf(0L)
        val click = DebouncedAction(60_000L, { runs++ }, last)
        click()
        click()
        assertEquals(1, runs)

        // A skipped call still moves the timestamp, so the quiet period starts again.
        val halfAgo = System.currentTimeMillis() - 30_000L
        last.value = halfAgo
        click()
        assertEquals(1, runs)
        assertTrue(last.value > halfAgo + 20_000L)
    }

    @Test
    fun throttledTapKeepsTheTimeOfTheLastRunOnly() {
        val lastRun = mutableStateOf(0L)
        val tap = ThrottledAction(60_000L, { runs++ }, lastRun)
        tap(Offset.Zero)
        assertEquals(1, runs)

        val halfAgo = System.currentTimeMillis() - 30_000L
        lastRun.value = halfAgo
        tap(Offset.Zero)
        assertEquals(1, runs)
        assertEquals(halfAgo, lastRun.value)
    }
}
