package common.ushort

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class UShortTest {
    @Test
    fun comparesAndPrintsUnsigned() {
        assertTrue(UShort(-1) > UShort(32767))
        assertTrue(UShort(1) < UShort(2))
        assertEquals("65535", UShort(-1).toString())
        assertEquals(UShort(7), UShort(7))
    }
}
