/*
 * Checks StoredSessionErrorHandler used as a Flow.catch action. Depending on its variant, it turns
 * an upstream failure into an emitted value, and it ends a CancellationException without emitting
 * anything.
 */
package app.userprofile

import app.result2.ErrorResult
import event.FailureEvent
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class StoredSessionErrorHandlerTest {
    /**
     * The flow throws before emitting, so the list holds only what the handler emits; a rethrow
     * would escape runBlocking and fail the test.
     */
    private fun failWith(error: Throwable, variant: Int) = runBlocking {
        flow<Any?> { throw error }.catch(StoredSessionErrorHandler(variant)).toList()
    }

    @Test
    fun failuresBecomeValuesAndCancellationIsSilent() {
        val boom = IllegalStateException("boom")
        assertEquals(listOf(ErrorResult(UserProfileFetchException(boom))), failWith(boom, 0))
        assertEquals(listOf(FailureEvent(boom)), failWith(boom, 1))
        assertEquals(emptyList<Any?>(), failWith(CancellationException("stop"), 1))
    }
}
