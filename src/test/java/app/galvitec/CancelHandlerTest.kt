/*
 * With kind 0, a null cause leaves the job active and a non-null cause cancels it; with kind 1, a
 * null cause completes the job without cancelling it.
 */
package app.galvitec

import kotlinx.coroutines.Job
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class CancelHandlerTest {
    @Test
    fun kindZeroCancelsOnlyOnFailureAndOtherKindsComplete() {
        val job = Job()
        CancelHandler(job, 0).invoke(null)
        assertTrue(job.isActive)
        CancelHandler(job, 0).invoke(IllegalStateException("user job failed"))
        assertTrue(job.isCancelled)

        val other = Job()
        CancelHandler(other, 1).invoke(null)
        assertTrue(other.isCompleted)
        assertFalse(other.isCancelled)
    }
}
