/*
 * Tests SynchronizedPairMap, which stores entries as a list of key–value pairs. put on an existing
 * key replaces the value where it stands and returns the old one. remove returns the value or
 * null. Calling setValue on an entry leaves the map unchanged.
 */
package app.path

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class SynchronizedPairMapTest {
    @Test
    fun putReplacesInPlaceAndRemoveReturnsTheValue() {
        val map = SynchronizedPairMap()
        assertNull(map.put("a", 1))
        map["b"] = 2
        assertEquals(1, map.put("a", 3))
        // "a" stays first after it is replaced, so put does not move or append the pair.
        assertEquals(listOf("a", "b"), map.pairs.map { it.first })
        assertEquals(3, map["a"])
        assertEquals(2, map.remove("b"))
        // Removing the same key a second time finds nothing.
        assertNull(map.remove("b"))
        assertEquals(1, map.size)
    }

    @Test
    fun entrySetValueDoesNotChangeTheMap() {
        val map = SynchronizedPairMap()
        map["k"] = "v"
        map.entries.single().setValue("w")
        assertEquals("v", map["k"])
    }
}
