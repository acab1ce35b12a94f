/*
 * Holds one carousel page's view node and an optional click action; it reports no view id.
 */
package carousel

import app.feed.render.Action
import app.feed.render.RenderableState
import app.feed.render.ViewId
import app.feed.render.ViewNode

data class CarouselPageViewState(
    val view: ViewNode,
    val onClick: Action?,
) : RenderableState {

    override val viewId: ViewId?
        get() = null
}
