package app.feed.render

/**
 * A renderable state of one view in a feed or screen. [viewId] names the view when it has an
 * identity of its own (for keys, visibility tracking and transitions); null when it has none.
 */
interface ViewState {
    fun viewId(): ViewId?
}
