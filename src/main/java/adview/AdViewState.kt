/*
 * Bundles one ad card's id, view and shape specs, icon, title, summary, hero and close actions and
 * click handler into an immutable ViewState; viewId() returns the stored id.
 */
package adview

import actions.Action
import app.image.IconRes
import shape.SingleShape
import app.fontsize.TextDescriber
import app.feed.render.ClickAction
import app.feed.render.ViewId
import app.feed.render.ViewState

data class AdViewState(
    val viewId: ViewId,
    val viewSpec: AdViewSpec,
    val shapeSpec: SingleShape,
    val image: IconRes,
    val title: TextDescriber,
    val summary: TextDescriber,
    val heroButton: Action,
    val closeButton: Action,
    val viewEventHandler: ClickAction,
) : ViewState {
    override fun viewId(): ViewId = viewId
}
