/*
 * Checks that a ListenerCollector inside a callbackFlow forwards every value the ConfigValueReader
 * publishes. Once the collector stops, after take(2), it must remove its listener from the reader.
 */
package app.belnolin

import app.config.ConfigValueReader
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.yield
import org.junit.Assert.assertEquals
import org.junit.Test

class ListenerCollectorTest {
    @Test
    fun collectsPublishedValuesAndUnregistersWhenDone() = runBlocking {
        val reader = ConfigValueReader()
        // The callbackFlow block only creates a ListenerCollector on the reader.
        val flow = callbackFlow<String> { ListenerCollector(reader) }
        // UNDISPATCHED runs collection right away up to its first suspension.
        val collected = async(start = CoroutineStart.UNDISPATCHED) { flow.take(2).toList() }
        // Yields until the collector has registered, so the first publish is not lost.
        while (reader.listeners.isEmpty()) yield()

        reader.publish("a")
        reader.publish("b")

        assertEquals(listOf("a", "b"), collected.await())
        // Once take(2) completes, the flow is cancelled, which must leave the reader with no
        // listeners.
        assertEquals(0, reader.listeners.size)
    }
}
