package render

import app.feed.render.ViewId

/**
 * A state that may name the tab it belongs to; null when it names none.
 */
interface TabStateProvider {
    val tabState: ViewId?
}
