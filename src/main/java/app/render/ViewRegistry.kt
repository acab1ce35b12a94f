package app.render

import app.feed.render.ViewNode

/**
 * The views a [Render] has drawn under a key (a feed registers each keyed view as it draws it),
 * in the order they were first registered; a view registered again is kept once.
 */
class ViewRegistry {
    private val registered = LinkedHashSet<ViewNode>()

    /** Records [view] as drawn; a view equal to one already recorded changes nothing. */
    fun register(view: ViewNode) {
        synchronized(registered) { registered.add(view) }
    }

    /** The views recorded so far. */
    val views: List<ViewNode>
        get() = synchronized(registered) { registered.toList() }
}
