/*
 * Wraps a message bar's view spec and its content node as a ViewState whose viewId() is always
 * null.
 */
package messagebar

import app.feed.render.ViewId
import app.feed.render.ViewNode
import app.feed.render.ViewSpec
import app.feed.render.ViewState

data class MessageBarViewState(
    val viewSpec: MessageBarViewSpec,
    val content: ViewNode
) : ViewState {
    override fun viewId(): ViewId? = null
}
