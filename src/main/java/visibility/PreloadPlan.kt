package visibility

import app.feed.render.ViewState

/**
 * What to load ahead of a scrolling feed: [visible], the views about to come on screen, and
 * [invisible], the ones further on.
 */
data class PreloadPlan(
    val visible: List<ViewState>,
    val invisible: List<ViewState>,
)

fun createPreloadPlan(visible: List<ViewState>, invisible: List<ViewState>): PreloadPlan =
    PreloadPlan(visible, invisible)
