package events

import app.feed.render.ViewNode

/**
 * Hands the home feed the items shown below its own content (HomeStateBuilder appends them);
 * app.sources.SourceHolder holds one for the DI.
 */
interface EventBus {
    /** The items placed after the feed's main items, in order. */
    fun footerItems(): List<ViewNode>
}
