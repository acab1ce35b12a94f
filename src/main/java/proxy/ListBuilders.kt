@file:JvmName("ListBuilders")

package proxy

import app.feed.build.assembleFeed
import app.feed.render.ViewNode
import cursors.Cursor2

/**
 * [assembleFeed] in the compiled form the Java list builders call: [mask] bit 4 leaves [footer] at
 * its default (none) and bit 8 [keepWhenEmpty] at its default (false), whatever is passed there.
 */
fun mapItems(
    cursor: Cursor2,
    items: List<ViewNode>,
    header: ViewNode?,
    footer: ViewNode?,
    keepWhenEmpty: Boolean,
    mask: Int,
): ArrayList<ViewNode> =
    cursor.assembleFeed(
        items,
        header,
        if (mask and 4 != 0) null else footer,
        if (mask and 8 != 0) false else keepWhenEmpty,
    )
