package app.feed

import app.feed.render.ViewId
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test

class FeedStateTest {

    @Test
    fun pagingSinkWithPageSizeIsAccepted() {
        val events = mutableListOf<PagingViewEvent>()
        val state = FeedState(FeedScrollState(4, 10), null, pagingViewEventSink = { events += it }, pagingDefaultPageSize = 30)
        assertEquals(30, state.pagingDefaultPageSize)
        assertEquals(FeedScrollState(4, 10), state.initialFeedScrollState)
    }

    @Test(expected = IllegalArgumentException::class)
    fun pagingSinkWithoutPageSizeIsRefused() {
        FeedState(null, null, pagingViewEventSink = {}, pagingDefaultPageSize = null)
    }

    @Test
    fun scrollStatesDifferByOffset() {
        assertNotEquals(FeedScrollState(4, 10), FeedScrollState(4, 11))
        assertEquals("FeedScrollState(firstVisibleItemIndex=4, firstVisibleItemScrollOffset=10)", FeedScrollState(4, 10).toString())
    }

    @Test(expected = IllegalArgumentException::class)
    fun emptyViewIdIsRefused() {
        ViewId("")
    }
}
