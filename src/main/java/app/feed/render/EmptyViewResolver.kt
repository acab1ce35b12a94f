/*
 * Resolver that ignores the given view and always returns ProductState.Default.
 */
package app.feed.render

object EmptyViewResolver : CollectionsRequest {
    override fun resolve(view: ViewNode): ProductState = ProductState.Default
}
