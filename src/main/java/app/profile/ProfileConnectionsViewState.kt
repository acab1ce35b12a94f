/*
 * Holds a profile's connection items for rendering, with no view id.
 */
package app.profile

import app.feed.render.ViewId
import app.feed.render.ViewState

internal data class ProfileConnectionsViewState(
    @JvmField val connections: List<Any>
) : ViewState {
    override fun viewId(): ViewId? = null
}
