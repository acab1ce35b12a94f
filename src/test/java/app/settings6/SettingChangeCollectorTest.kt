/*
 * Registers two `DeferredCallback` observers on one `SettingEntry`: one not ready and one ready.
 * It then emits values through `SettingChangeCollector`s built with indices 0 and 1, and checks
 * what each observer saw and what the entry finally holds.
 */
package app.settings6

import app.entry.SettingEntry
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test

class SettingChangeCollectorTest {

    @Test
    fun observersSkipOneValueWhenFlaggedAndUpdatesReachTheEntry() = runBlocking {
        val entry = SettingEntry("start")
        val seenNow = mutableListOf<Any?>()
        val seenLater = mutableListOf<Any?>()
        // Not ready: runs at once with the current value; ready: waits and skips the next value.
        val immediate = DeferredCallback(entry, { v: Any? -> seenNow.add(v) }, false)
        val deferred = DeferredCallback(entry, { v: Any? -> seenLater.add(v) }, true)
        entry.observers.add(immediate)
        entry.observers.add(deferred)

        // Trace: the immediate observer receives `start` at once, then `a` and `b`. The deferred
        // one skips `a`, which clears its ready flag, then receives `b`.
        val notify = SettingChangeCollector(entry, 0)
        notify.emit("a")
        notify.emit("b")
        // The collector built with index 1 sets the entry's value to `c`, yet neither observer
        // list records `c`.
        SettingChangeCollector(entry, 1).emit("c")

        assertEquals(listOf<Any?>("start", "a", "b"), seenNow)
        assertEquals(listOf<Any?>("b"), seenLater)
        assertFalse(deferred.ready)
        assertEquals("c", entry.value)
    }
}
