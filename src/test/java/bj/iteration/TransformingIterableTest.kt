/*
 * Checks that TransformingIterable maps lazily and again on each walk: no calls before, three per
 * walk, six after two walks.
 */
package bj.iteration

import org.junit.Assert.assertEquals
import org.junit.Test

class TransformingIterableTest {
    @Test
    fun mapsLazilyAndCanBeWalkedAgain() {
        var calls = 0
        val view = TransformingIterable(sequenceOf(1, 2, 3)) { calls++; it * 10 }
        assertEquals(0, calls)
        assertEquals(listOf(10, 20, 30), view.toList())
        assertEquals(listOf(10, 20, 30), view.toList())
        assertEquals(6, calls)
    }
}
