/*
 * Checks two constructor argument rules that reject bad input with IllegalArgumentException.
 */
package app.feed

import app.feed.render.ViewId
import org.junit.Test

class FeedStateTest {

    @Test(expected = IllegalArgumentException::class)
    fun pagingSinkWithoutPageSizeIsRefused() {
        // A paging event sink needs a default page size to go with it.
        FeedState(null, null, pagingViewEventSink = {}, pagingDefaultPageSize = null)
    }

    @Test(expected = IllegalArgumentException::class)
    fun emptyViewIdIsRefused() {
        ViewId("")
    }
}
