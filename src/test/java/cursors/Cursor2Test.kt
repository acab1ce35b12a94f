/*
 * Checks Cursor2.assembleFeed and insertGroup on an empty feed: without the search flag the result
 * is empty, while a search feed keeps its header and footer, so an empty-state group inserted at
 * index 1 sits between them.
 */
package cursors

import app.feed.DEFAULT_FLAGS
import app.feed.build.assembleFeed
import app.feed.render.FeedGroup
import app.feed.render.ViewNode
import app.spacer.SpacerViewState
import items.Cursor2Defaults
import org.junit.Assert.assertEquals
import org.junit.Test
import units.DpOptional

class Cursor2Test {
    /**
     * Spacer nodes that differ only in height, so equality tells the header and the empty state
     * apart.
     */
    private fun node(height: Float) = ViewNode(SpacerViewState(height = DpOptional(height)), DEFAULT_FLAGS, false)

    @Test
    fun anEmptySearchFeedKeepsItsHeaderAndFooterSoItsEmptyStateGoesInBetween() {
        val cursor = Cursor2()
        val header = node(1f)
        val empty = node(2f)

        // Nothing, not even the header, is kept for an empty non-search feed with the default
        // footer.
        assertEquals(emptyList<ViewNode>(), cursor.assembleFeed(emptyList(), header, Cursor2.defaultFooter, false))
        val feed = cursor.assembleFeed(emptyList(), header, Cursor2.searchFooter, true)

        // The empty-state node lands at index 1, and the list still ends with a node equal to
        // Cursor2Defaults.SPACER.
        assertEquals(listOf(header, empty, Cursor2Defaults.SPACER), cursor.insertGroup(feed, FeedGroup(1, listOf(empty))))
    }
}
