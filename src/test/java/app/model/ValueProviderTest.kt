/*
 * Checks ValueProvider over a LinkGroup, where the second argument picks the result. 0 gives the
 * first link's id, 1 gives the titles in order, and 2 and 5 give the summed weight.
 */
package app.model

import org.junit.Assert.assertEquals
import org.junit.Test

class ValueProviderTest {

    private val group = LinkGroup(listOf(Link("a", "First", 1.5f), Link("b", "Second", 2.0f)))

    @Test
    fun computesFirstIdValuesAndTotalWeight() {
        assertEquals("a", ValueProvider(group, 0).invoke())
        assertEquals(listOf("First", "Second"), ValueProvider(group, 1).invoke())
        // 1.5 + 2.0 = 3.5.
        assertEquals(3.5f, ValueProvider(group, 2).invoke())
    }

    @Test
    fun emptyGroupWeighsNothingButHasNoFirstId() {
        val empty = LinkGroup(emptyList())
        // The weight of an empty group is 0.0, and its titles are an empty list.
        assertEquals(0.0f, ValueProvider(empty, 5).invoke())
        assertEquals(emptyList<Any?>(), ValueProvider(empty, 1).invoke())
        try {
            // An empty group has no first link, so mode 0 throws NoSuchElementException.
            ValueProvider(empty, 0).invoke()
            throw AssertionError("expected NoSuchElementException")
        } catch (expected: NoSuchElementException) {
        }
    }
}
