package app.render

import app.feed.render.ViewNode

/**
 * Names rendered views: a title for a view (at an index, when it has one) and the item that
 * stands for the view in a scrolling list.
 */
interface RenderViewIdFactory {
    fun getTitle(view: ViewNode, index: Int?): String?

    fun createItem(view: ViewNode, index: Int): Any

    /**
     * The title of a grid row holding [views] at row [index]: the titles of its views that have
     * one, joined with "<+>" as a feed joins the names of a view and its spec; null when none of
     * them has a title, so the row is keyed by its position.
     */
    fun getRowTitle(index: Int, views: List<ViewNode>): String? =
        views.mapNotNull { getTitle(it, index) }.takeIf { it.isNotEmpty() }?.joinToString("<+>")
}
