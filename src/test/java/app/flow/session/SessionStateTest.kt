/*
 * Checks that SessionState.launch publishes the current time on the stream that belongs to the
 * given LazyFactory kind, and that publishing waits for the session mutex. Both tests pass the
 * runBlocking scope to SessionState, so the launched work shares the test's single thread.
 */
package app.flow.session

import app.timer.ApiClient
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.yield
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class SessionStateTest {

    @Test
    fun launchPublishesTheTimeOnTheKindsOwnStream() = runBlocking {
        val session = SessionState(ApiClient(null), this)
        val before = System.currentTimeMillis()
        // The published time must fall between the readings taken before and after this call.
        session.launch(LazyFactory.Third)
        val time = session.thirdUpdates.first() as Long
        assertTrue(time in before..System.currentTimeMillis())
        // Only the third kind's stream got a value.
        listOf(session.firstUpdates, session.secondUpdates, session.fourthUpdates, session.fifthUpdates, session.sixthUpdates)
            .forEach { assertTrue(it.replayCache.isEmpty()) }
    }

    @Test
    fun updatesWaitForTheSessionMutex() = runBlocking {
        val session = SessionState(ApiClient(null), this)
        // The test takes the mutex before launch, so the publishing coroutine suspends on it.
        session.mutex.lock()
        session.launch(LazyFactory.Sixth)
        // Three yields let the launched coroutine run on the shared thread up to the lock. An
        // empty cache right after them shows that it is blocked, not merely not yet started.
        repeat(3) { yield() }
        assertEquals(emptyList<Any?>(), session.sixthUpdates.replayCache)
        // Once the mutex is released, the pending publish goes ahead, and first receives a Long.
        session.mutex.unlock()
        assertTrue(session.sixthUpdates.first() is Long)
    }
}
