package cursors

import app.feed.render.FeedGroup
import app.feed.render.ViewNode
import items.Cursor2Defaults

/**
 * Lays the screens' feeds out (the DI's `Cursor2`, the screen composer's feed assembler): a feed's
 * items between its header and footer ([app.feed.build.assembleFeed]), and groups put in among them.
 */
class Cursor2 {

    /** [items] with [group]'s items put in from its index on (at the end when the list is shorter). */
    fun insertGroup(items: List<ViewNode>, group: FeedGroup): List<ViewNode> {
        val result = ArrayList(items)
        result.addAll(minOf(group.index, result.size), group.items)
        return result
    }

    companion object {
        /** The footer under a screen's feed. */
        val defaultFooter: ViewNode get() = Cursor2Defaults.FOOTER

        /** The footer under the search results: the small spacer. */
        val searchFooter: ViewNode get() = Cursor2Defaults.SPACER
    }
}
