/*
 * Checks how PendingLiveData delivers values. Each value reaches the observers registered when it
 * is set. An observer added later does not get the earlier value. A removed observer gets nothing
 * further.
 */
package app.livedata

import androidx.lifecycle.Observer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PendingLiveDataTest {
    @Test
    fun eachValueReachesTheObserversOnceAndLateObserversGetNoOldValue() {
        val liveData = PendingLiveData()
        val first = mutableListOf<Any?>()
        val firstObserver = Observer<Any?> { first.add(it) }
        liveData.observeForever(firstObserver)
        liveData.value = "a"
        val late = mutableListOf<Any?>()
        // Registered after "a" was set, this observer first sees "b".
        liveData.observeForever { late.add(it) }
        liveData.value = "b"
        liveData.removeObserver(firstObserver)
        // Only the late observer is still registered here, so "c" reaches only it.
        liveData.value = "c"
        assertEquals(listOf("a", "b"), first)
        assertEquals(listOf("b", "c"), late)
    }
}
