/*
 * Checks that collectMapped builds a coroutine block that collects a source flow and writes each
 * transformed value into a target state flow. With UnconfinedTestDispatcher, launch runs eagerly,
 * so target already holds the mapped value when each assertion runs.
 */
package app.flow3

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.runTest
import org.junit.Assert.assertEquals
import org.junit.Test

@OptIn(ExperimentalCoroutinesApi::class)
class CollectMappedTest {
    @Test
    fun mirrorsEachSourceValueThroughTheTransformIntoTheTarget() = runTest(UnconfinedTestDispatcher()) {
        val source = MutableStateFlow(2)
        val target = MutableStateFlow<Any?>(null)
        // Collection picks up the current value 2 at once, giving 2 × 10 = 20 before the source
        // changes.
        val job = launch(block = collectMapped(source, { (it as Int) * 10 }, target))

        assertEquals(20, target.value)
        // Setting 3 gives 3 × 10 = 30 in the target, with no explicit scheduling step.
        source.value = 3
        assertEquals(30, target.value)
        job.cancel()
    }
}
