/*
 * Checks ObjectArrayList's list view. Edits made through the view and its sub-lists land in the
 * backing list, and reads are bounded by size, not by array capacity.
 */
package app.util.objectlist

import org.junit.Assert.assertEquals
import org.junit.Test

class ObjectListViewTest {

    @Test
    fun viewAndSubListWriteThroughToTheArrayList() {
        val list = ObjectArrayList(arrayOfNulls(1))
        val view = list.asList()
        view.addAll(listOf("a", "b", "c", "d"))

        // sub is [b, c]. Removing its first item leaves [c], and add appends at the end of the
        // sub-list, which is index 2 of the parent, giving [a, c, x, d].
        val sub = view.subList(1, 3)
        val it = sub.listIterator()
        it.next()
        it.remove()
        sub.add("x")

        assertEquals(listOf("a", "c", "x", "d"), view.toList())
        assertEquals(4, list.size)
        assertEquals(listOf("c", "x"), sub.toList())
    }

    @Test(expected = IndexOutOfBoundsException::class)
    fun readPastSizeFailsEvenWithSpareCapacity() {
        val list = ObjectArrayList(arrayOfNulls(8))
        list.append("a")
        // Index 1 lies within the 8-slot array but past the size of 1.
        list.asList()[1]
    }
}
