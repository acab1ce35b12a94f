/*
 * Tests two behaviours of FlowAdapter, chosen by its second argument: one passes on only two kinds
 * of account error, the other stops after the first ten values.
 */
package app.adapt

import app.accounterror.AccountDeletedError
import app.accounterror.DataNetworkError
import app.result2.ErrorResult
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class FlowAdapterTest {
    @Test
    fun accountErrorStreamPassesOnlyDeletedAccountAndNetworkErrors() = runBlocking {
        val deleted = ErrorResult(AccountDeletedError())
        val network = ErrorResult(DataNetworkError())
        val other = ErrorResult(IllegalStateException("x"))

        // The IllegalStateException result is dropped, and the two errors that are kept stay in
        // their original order.
        assertEquals(listOf(deleted, network), FlowAdapter(flowOf(deleted, other, network), 9).toList())
    }

    @Test
    fun firstTenStreamEndsAfterTenValues() = runBlocking {
        // Out of 25 upstream values only 1 to 10 come through, and then the flow completes.
        assertEquals((1..10).toList(), FlowAdapter((1..25).asFlow(), 28).toList())
    }
}
