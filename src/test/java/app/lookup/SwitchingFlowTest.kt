package app.lookup

import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class SwitchingFlowTest {

    @Test
    fun kind3DropsBlankStrings() = runBlocking {
        val flow = SwitchingFlow(flowOf("", "  ", "a", "b "), 3)
        assertEquals(listOf("a", "b "), flow.toList())
    }
}
