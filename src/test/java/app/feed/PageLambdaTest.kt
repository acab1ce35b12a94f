package app.feed

import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState
import org.junit.Assert.assertEquals
import org.junit.Test

class PageLambdaTest {

    @Test
    fun emptyGridCountsAsNearTheEnd() {
        // nothing laid out yet: the next page must be asked for
        assertEquals(true, PageLambda(LazyStaggeredGridState(0, 0), 5, 0).invoke())
    }
}
