/*
 * Casts its argument to L7.d_2 and builds a StaggeredItemContent from items, layoutSettings,
 * theme, pageState and count. That content goes to k8.a_2, and items.size, the header, item and
 * footer lambdas and the result are all passed to the scope. Returns Unit.
 */
package app.feed

import app.render.ItemIdResolver
import app.render.RenderContext

class StaggeredGridLambda(
    val items: List<*>,
    val headerContent: (Any?) -> Any?,
    val itemContent: (Any?) -> Any?,
    val footerContent: (Any?) -> Any?,
    val layoutSettings: ItemIdResolver,
    val theme: RenderContext,
    val pageState: L7.x_2,
    val count: Int
) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        val gridScope = p1 as L7.d_2
        val lambda = StaggeredItemContent(items, layoutSettings, theme, pageState, count)
        val composable = k8.a_2(-1863487086, lambda, true)
        val header = headerContent
        val item = itemContent
        val footer = footerContent
        gridScope.d.b(items.size, L7.c_2(header, item, footer, composable))
        return Unit
    }
}
