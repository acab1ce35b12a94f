package app.feed.render

/**
 * State of a view that can be rendered; [viewId] addresses it, and a state without one (the
 * default) can't be looked up by id.
 */
interface RenderableState {
    val viewId: ViewId?
        get() = null
}
