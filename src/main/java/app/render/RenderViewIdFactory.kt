package app.render

import app.feed.render.ViewNode

/**
 * Names rendered views: a title for a view (at an index, when it has one) and the item that
 * stands for the view in a scrolling list.
 */
interface RenderViewIdFactory {
    fun getTitle(view: ViewNode, index: Int?): String?

    fun createItem(view: ViewNode, index: Int): Any
}
