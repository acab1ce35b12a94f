package app.feed.build

import app.feed.render.ViewNode
import cursors.Cursor2

/**
 * A feed of [items] under [header] and over [footer] (each left out when null). With no items the
 * feed is empty unless [keepWhenEmpty] (the search feed's: its empty state goes in after the header).
 */
fun Cursor2.assembleFeed(
    items: List<ViewNode>,
    header: ViewNode?,
    footer: ViewNode? = null,
    keepWhenEmpty: Boolean = false,
): ArrayList<ViewNode> {
    if (items.isEmpty() && !keepWhenEmpty) return ArrayList()
    val result = ArrayList<ViewNode>(items.size + 2)
    header?.let { result.add(it) }
    result.addAll(items)
    footer?.let { result.add(it) }
    return result
}
