/*
 * Takes the index from the second argument and fetches that ViewNode from items. If itemIdProvider
 * resolves an id, the node is tracked. Padding is chosen from the node's flags and its laid-out
 * lane, and the node, modifier and alignment then go to FeedNodeRenderer.render.
 */
package app.feed

import app.feed.render.FeedNodeRenderer
import app.feed.render.ViewNode
import app.render.ItemIdResolver
import app.render.RenderContext

class StaggeredItemContent(
    val items: List<*>,
    val itemIdProvider: ItemIdResolver,
    val theme: RenderContext,
    val pageState: L7.x_2,
    val columnCount: Int
) : (Any?, Any?, Any?, Any?) -> Any? {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        val int = (p2 as Number).toInt()
        val composer = p3 as c8.p_2
        var int2 = (p4 as Number).toInt()
        if ((int2 and 0x30) == 0) int2 = int2 or if (composer.d(int)) 32 else 16
        // (int2 and 0x91) equals 144 only when bits 0x80 and 0x10 are set and bit 0x01 is clear.
        // Only then does composer.x() decide between rendering and the else branch.
        if ((int2 and 0x91) != 144 || !composer.x()) {
            val node = items[int] as ViewNode
            val itemId = itemIdProvider.resolve(node, int)
            composer.P(-2066306397)
            val alignment = o8.b_2.e
            // Both branches call composer.p(false). The only difference is that a node with a
            // non-null id is passed to theme.tracker.track.
            if (itemId == null) {
                composer.p(false)
            } else {
                theme.tracker.track(node)
                composer.p(false)
            }
            val modifier = o8.n_2.a
            // Lane of the visible item at this index, if it is laid out.
            var lane: Int? = null
            for (info in pageState.g().k as Iterable<*>) {
                if ((info as L7.p_2).a == int) {
                    lane = info.e
                    break
                }
            }
            var padding: H7.Q_2? = null
            // Edge-to-edge nodes get no padding. With columnCount 3, a half-span node gets c(16,
            // 16, 0, 10), lane 0 gets c(16, 0, 0, 14), lane 2 gets c(0, 16, 0, 11), and lane 1 or
            // an item not found gets none. With columnCount 1, lane 0 always takes the lane-0
            // value.
            if (!isEdgeToEdge(node)) {
                if (hasHalfSpan(node)) {
                    padding = androidx.compose.foundation.layout.b_2.c(16f, 16f, 0f, 10)
                } else if (lane == null || lane != 0) {
                    if (lane != null && lane == columnCount - 1) {
                        padding = androidx.compose.foundation.layout.b_2.c(0f, 16f, 0f, 11)
                    }
                } else {
                    padding = androidx.compose.foundation.layout.b_2.c(16f, 0f, 0f, 14)
                }
            }
            val itemModifier = if (padding != null) androidx.compose.foundation.layout.b_2.i(modifier, padding) else modifier
            FeedNodeRenderer.render(theme, node, itemModifier, alignment, composer, 0, 0)
        } else {
            composer.K()
        }
        return Unit
    }
}
