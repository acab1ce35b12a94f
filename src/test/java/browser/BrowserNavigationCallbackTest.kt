/*
 * Sends BrowserNavigationCallback five navigation event codes and checks that just two results are
 * published, Shown then Dismissed in that order; a replay of ten keeps every published value in
 * replayCache.
 */
package browser

import kotlinx.coroutines.flow.MutableSharedFlow
import org.junit.Assert.assertEquals
import org.junit.Test

class BrowserNavigationCallbackTest {
    @Test
    fun publishesShownAndDismissedOnly() {
        val events = MutableSharedFlow<BrowserResult>(replay = 10)
        val callback = BrowserNavigationCallback(BrowserManager(), events)
        listOf(1, 5, 2, 6, 3).forEach { callback.onNavigationEvent(it, null) }
        assertEquals(listOf(Shown.INSTANCE, Dismissed.INSTANCE), events.replayCache)
    }
}
