package app.feed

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
            // Kind 0 returns one of two content types, L7.z.a or L7.z.b, according to whether the
            // node has a half span.
            0 -> return if (hasHalfSpan(items[index] as ViewNode)) L7.z.a else L7.z.b
            else -> {
                val node = items[index] as ViewNode
                val state = node.view
                val spec = node.decorator
                // The key joins the class names of the view and the decorator with "<+>". For
                // example, a view of class A with decorator B gives "A<+>B", while A with no
                // decorator gives "A".
                return if (spec != null) "${state::class.simpleName}<+>${spec::class.simpleName}" else state::class.simpleName
            }
        }
    }
}
