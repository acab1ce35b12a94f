/*
 * Screen state that holds only toolbar state and reports no view id.
 */
package app.showcase

import app.compose.ToolbarViewState as ToolbarState
import app.feed.render.ViewId
import widget.state.UiState

data class ShowcaseTypefaceViewState(
    val toolbar: ToolbarState,
) : UiState {
    override fun viewId(): ViewId? = null
}
