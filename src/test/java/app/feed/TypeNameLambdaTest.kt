/*
 * Checks two kinds of TypeNameLambda over a list of ViewNodes: kind 0 gives a staggered-grid span
 * for each index, and kind 1 gives a content-type string.
 */
package app.feed

import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridItemSpan
import app.feed.render.ViewId
import app.feed.render.ViewNode
import app.feed.render.ViewState
import org.junit.Assert.assertEquals
import org.junit.Test

class TypeNameLambdaTest {

    class TextView : ViewState {
        override fun viewId(): ViewId? = null
    }

    /**
     * useMaxItemSpan = true marks this node as one that spans the full width.
     */
    private val wide = ViewNode(TextView(), FeedViewViewSpecDefault(useMaxItemSpan = true, useZeroFeedPadding = null), false)
    private val plain = ViewNode(TextView())

    @Test
    fun maxSpanNodeTakesFullLine() {
        // Kind 0 maps an index to a span: the max-span node at 0 takes FullLine, and the plain
        // node at 1 takes SingleLane.
        val span = TypeNameLambda(0, listOf(wide, plain))
        assertEquals(StaggeredGridItemSpan.FullLine, span(0))
        assertEquals(StaggeredGridItemSpan.SingleLane, span(1))
    }

    @Test
    fun contentTypeJoinsViewAndSpecClassNames() {
        // Kind 1 joins the ViewState's simple class name to the spec's class name with <+>, and
        // gives the bare view name when the node has no spec.
        val type = TypeNameLambda(1, listOf(wide, plain))
        assertEquals("TextView<+>FeedViewViewSpecDefault", type(0))
        assertEquals("TextView", type(1))
    }
}
