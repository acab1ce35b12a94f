package app.feed.render

/**
 * What a view node resolves to when it is laid out (LayoutMeasurer measures it from a node's
 * layout state). [Default] is the state of a node that brings nothing of its own.
 */
class ProductState private constructor() {
    companion object {
        @JvmField
        val Default = ProductState()
    }
}
