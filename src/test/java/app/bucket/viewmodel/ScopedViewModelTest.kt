/*
 * Measures how long a view-model state built with stateIn keeps collecting its source after the
 * last subscriber leaves: about five seconds when scoped, not at all otherwise. The main
 * dispatcher is replaced by the test dispatcher, so the view model's work shares the scope's
 * virtual clock.
 */
package app.bucket.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.test.StandardTestDispatcher
import kotlinx.coroutines.test.TestScope
import kotlinx.coroutines.test.advanceTimeBy
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.runCurrent
import kotlinx.coroutines.test.setMain
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test

class ScopedViewModelTest {

    private val dispatcher = StandardTestDispatcher()
    private val scope = TestScope(dispatcher)

    @Before
    fun setUp() = Dispatchers.setMain(dispatcher)

    @After
    fun tearDown() = Dispatchers.resetMain()

    /** Whether the state still collects its source [waitMs] after its only subscriber left. */
    private fun sourceActiveAfterLastSubscriber(scoped: Boolean, waitMs: Long): Boolean {
        val source = MutableStateFlow(7)
        // The with block brings the ScopedViewModel member extension stateIn into reach; 0 is the
        // initial value.
        val state = with(object : ScopedViewModel() {}) { source.stateIn(0, scoped) }
        val subscriber = scope.launch { state.collect {} }
        scope.runCurrent()
        assertEquals(7, state.value)
        subscriber.cancel()
        scope.advanceTimeBy(waitMs)
        scope.runCurrent()
        // A source that the state still collects has a subscription count above zero.
        return source.subscriptionCount.value > 0
    }

    @Test
    fun scopedStateKeepsItsSourceFiveSecondsAfterTheLastSubscriber() {
        // 4,900 ms and 5,100 ms bracket the five-second stop timeout from both sides.
        assertTrue(sourceActiveAfterLastSubscriber(scoped = true, waitMs = 4_900))
        assertFalse(sourceActiveAfterLastSubscriber(scoped = true, waitMs = 5_100))
    }

    @Test
    fun unscopedStateStopsItsSourceAtOnce() {
        assertFalse(sourceActiveAfterLastSubscriber(scoped = false, waitMs = 0))
    }
}
