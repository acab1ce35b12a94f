/*
 * A RenderViewIdFactory that gives every view no title and turns each index into a ScrollItem.
 */
package app.render

import app.feed.render.ViewNode
import app.scroll.ScrollItem

internal object NullViewSpec : RenderViewIdFactory {
    override fun getTitle(view: ViewNode, index: Int?): String? = null

    override fun createItem(view: ViewNode, index: Int): Any {
        getTitle(view, index)
        return ScrollItem(index)
    }
}
