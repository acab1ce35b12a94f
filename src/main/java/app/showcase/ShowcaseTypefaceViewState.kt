package app.showcase

import app.compose.ToolbarState
import app.feed.render.ViewId
import widget.state.UiState

/**
 * View state for the typeface showcase; it exposes no view id.
 */
data class ShowcaseTypefaceViewState(
    val toolbar: ToolbarState,
) : UiState {
    /**
     * Always null, so this state never names a view.
     */
    override val viewId: ViewId?
        get() = null
}
