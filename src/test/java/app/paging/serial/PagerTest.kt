/*
 * Tests Pager, which asks a suspend loader for an offset and a count. A null argument means the
 * next page. Pager collects loaded items in models, keeps the next page index in nextPage, and
 * sets endReached once a page comes back shorter than the page size.
 */
package app.paging.serial

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class PagerTest {

    @Test
    fun loadsTheNextPageUntilAShortPageEndsTheList() = runBlocking {
        val source = (1..5).toList()
        val asked = mutableListOf<Pair<Int, Int>>()
        // Every offset and count request is recorded, so the test can show that no request follows
        // the end.
        val pager = Pager(2) { offset, count ->
            asked += offset to count
            source.drop(offset).take(count)
        }
        assertEquals(listOf(1, 2), pager(null))
        assertEquals(listOf(3, 4), pager(null))
        // [5] is shorter than the page size 2, so this page marks the end.
        assertEquals(listOf(5), pager(null))
        assertTrue(pager.endReached)
        // After the end a call for the next page loads nothing more.
        assertEquals(emptyList<Int>(), pager(null))
        // The requests ran at offsets 0, 2 and 4 with count 2; the call after the end made none.
        assertEquals(listOf(0 to 2, 2 to 2, 4 to 2), asked)
        assertEquals(source, pager.models)
    }

    @Test
    fun reloadingAnEarlierPageDoesNotAppendItAgain() = runBlocking {
        val pager = Pager(2) { offset, count -> (offset until offset + count).toList() }
        pager(null)
        pager(null)
        // Asking for page 0 again returns [0, 1] but neither appends to models nor moves nextPage.
        assertEquals(listOf(0, 1), pager(0))
        assertEquals(listOf(0, 1, 2, 3), pager.models)
        assertEquals(2, pager.nextPage)
    }
}
