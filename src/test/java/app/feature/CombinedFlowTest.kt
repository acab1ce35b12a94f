/*
 * Checks CombinedFlow kind 20, which combines a Boolean gate with a pending action.
 */
package app.feature

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test

class CombinedFlowTest {

    @Test
    fun kind20HandsOnThePendingActionOnlyWhileTheGateIsOpen() = runBlocking {
        val action = {}
        // The first flow is the gate: false yields null, and true hands the very same action
        // instance through.
        val shut = CombinedFlow(arrayOf<Flow<*>>(MutableStateFlow(false), MutableStateFlow(action)), 20)
        val open = CombinedFlow(arrayOf<Flow<*>>(MutableStateFlow(true), MutableStateFlow(action)), 20)

        assertNull(shut.first())
        assertSame(action, open.first())
    }
}
