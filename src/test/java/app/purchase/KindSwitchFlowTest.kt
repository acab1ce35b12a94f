/*
 * Checks how KindSwitchFlow maps a source flow by its integer kind. Kind 4 passes a SuccessResult
 * through, kind 5 emits nothing for it, and kind 2 yields whether the source holds a SomeHolder
 * rather than null.
 */
package app.purchase

import app.check.SomeHolder
import app.result2.SuccessResult
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class KindSwitchFlowTest {

    @Test
    fun kind4PassesSuccessesAndKind5OnlyErrors() = runBlocking {
        val success = SuccessResult("data")
        val state = MutableStateFlow<Any?>(success)
        assertEquals(success, KindSwitchFlow(state, 4).first())
        // withTimeoutOrNull returns null if nothing arrives within 200 ms, so null here means kind
        // 5 held the success back.
        assertNull(withTimeoutOrNull(200) { KindSwitchFlow(state, 5).first() })
    }

    @Test
    fun kind2TellsWhetherTheHolderIsValid() = runBlocking {
        assertEquals(false, KindSwitchFlow(MutableStateFlow<Any?>(null), 2).first())
        assertEquals(true, KindSwitchFlow(MutableStateFlow<Any?>(SomeHolder("v")), 2).first())
    }
}
