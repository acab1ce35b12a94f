package app.feed

import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridItemSpan
import app.feed.render.ViewNode

class TypeNameLambda(
    val kind: Int,
    val items: List<*>
) : (Any?) -> Any? {

    /**
     * The argument must be an Int index into items, and items[index] must be a ViewNode.
     */
    override fun invoke(p1: Any?): Any? {
        val index = p1 as Int
        when (kind) {
            // Kind 0 returns the item's span, FullLine or SingleLane, according to whether the
            // node asks for the maximum item span.
            0 -> return if (hasHalfSpan(items[index] as ViewNode)) StaggeredGridItemSpan.FullLine else StaggeredGridItemSpan.SingleLane
            else -> {
                val node = items[index] as ViewNode
                val state = node.viewState
                val spec = node.viewSpec
                // The key joins the class names of the view and the decorator with "<+>". For
                // example, a view of class A with decorator B gives "A<+>B", while A with no
                // decorator gives "A".
                return if (spec != null) "${state::class.simpleName}<+>${spec::class.simpleName}" else state::class.simpleName
            }
        }
    }
}
