package events

import app.feed.render.ViewNode

/**
 * The [EventBus] the DI serves (DefinitionFactory2 kind 20, BooleanConfigContinuation4 ids 0, 20
 * and 25 resolve it; the class it builds there is not in the tree). Nothing in the tree hands it
 * footer items, so the home feed gets none below its own content.
 */
class EventBusImpl : EventBus {
    override fun footerItems(): List<ViewNode> = emptyList()
}
