/*
 * Checks that LazyLogger adds each call to the shared queue as a record aimed at itself until a
 * delegate is set. After that it forwards calls straight to the delegate. A logger built with true
 * as its third argument queues nothing.
 */
package app.logging2

import java.util.concurrent.LinkedBlockingQueue
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import trace.EventRecord
import tracing.TraceListener

class LazyLoggerTest {
    @Test
    fun queuesUntilDelegateIsSetThenForwards() {
        val queue = LinkedBlockingQueue<Any>()
        val logger = LazyLogger("app", queue, false)
        logger.onStart()
        logger.onEvent("first")
        // onStart and onEvent each add one record.
        assertEquals(2, queue.size)
        assertSame(logger, (queue.peek() as EventRecord).target)

        val seen = mutableListOf<String?>()
        logger.delegate = object : TraceListener {
            override fun onStart() { seen += "start" }
            override fun getName(): String = "real"
            override fun onEvent(event: String?) { seen += event }
        }
        logger.onEvent("second")
        // Records already queued are not replayed to the delegate here. Only the new event
        // arrives, and the queue still holds its two records.
        assertEquals(listOf<String?>("second"), seen)
        assertEquals(2, queue.size)
    }

    @Test
    fun disabledLoggerDropsEverything() {
        val queue = LinkedBlockingQueue<Any>()
        LazyLogger("app", queue, true).onEvent("x")
        assertEquals(0, queue.size)
    }
}
