/*
 * Tests PageHeap's page loading by setting its fields directly. pager sets the page size, an empty
 * page list, a freeHead of -1 for no page yet, and the items. Each loadNextPage call then appends
 * the next slice of items as a ConfigValueSource page, and freeHead ends at the index of the last
 * page.
 */
package app.paging

import org.junit.Assert.assertEquals
import org.junit.Test

class PageHeapTest {

    /** A page list as PagingController sets it up: no page loaded yet, [items] to page through. */
    private fun pager(pageSize: Int, items: List<Int>?) = PageHeap().apply {
        size = pageSize
        priorities = ArrayList<ConfigValueSource>()
        // Starts at -1 so that the first loaded page leaves it at 0.
        freeHead = -1
        handles = items
    }

    @Suppress("UNCHECKED_CAST")
    private fun PageHeap.pages() = (priorities as List<ConfigValueSource>).map { it.items }

    @Test
    fun loadsPagesInOrderWithAShortLastPageAndStopsAtTheEnd() {
        val heap = pager(10, (1..25).toList())
        // 25 items at 10 a page give pages 1–10, 11–20 and a short 21–25. The fourth call adds
        // nothing, so freeHead stays 2.
        repeat(4) { heap.loadNextPage() }
        assertEquals(listOf((1..10).toList(), (11..20).toList(), (21..25).toList()), heap.pages())
        assertEquals(2, heap.freeHead)
    }

    @Test
    fun unlimitedPageSizeLoadsTheWholeListAsOnePage() {
        // Int.MAX_VALUE as the page size takes every item in one slice.
        val heap = pager(Int.MAX_VALUE, listOf(1, 2, 3))
        heap.loadNextPage()
        assertEquals(listOf(listOf(1, 2, 3)), heap.pages())
        assertEquals(0, heap.freeHead)
    }

    @Test
    fun unlimitedPageSizeLoadsTheWholeListOnlyOnceWhenAskedAgain() {
        val heap = pager(Int.MAX_VALUE, listOf(1, 2, 3))
        // Once every item is loaded, further calls add no empty pages.
        repeat(3) { heap.loadNextPage() }
        assertEquals(listOf(listOf(1, 2, 3)), heap.pages())
    }

    @Test(expected = IllegalStateException::class)
    fun loadingBeforeTheListIsSetThrows() {
        // A null item list means no list is set yet, and loading then throws
        // IllegalStateException.
        pager(10, null).loadNextPage()
    }
}
