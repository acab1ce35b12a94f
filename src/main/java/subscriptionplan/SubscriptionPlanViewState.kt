/*
 * Holds what one subscription plan option renders: theme, texts, shape and selection flag, plus an
 * event sink and a plan event; it reports no view id.
 */
package subscriptionplan

import app.feed.render.RenderableState
import app.feed.render.ViewId
import app.ui.compose.TextValue
import app.fontsize.TextDescriber
import plan.PlanEvent
import shape.SingleShape
import theme.Theme

data class SubscriptionPlanViewState(
    val theme: Theme,
    val title: TextValue,
    val highlight: TextDescriber?,
    val price: TextDescriber,
    val isSelected: Boolean,
    val shapeSpec: SingleShape,
    val eventSink: (Any) -> Unit,
    val event: PlanEvent,
) : RenderableState {

    override val viewId: ViewId?
        get() = null
}
