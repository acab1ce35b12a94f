package app.debug

import app.compose.ToolbarViewState as ToolbarState
import app.feed.FeedScrollStateWrapper
import app.feed.render.ViewId
import widget.state.UiState

/**
 * Immutable screen state emitted by SettingsScreenModel; each emission carries a fresh scroll
 * snapshot.
 */
public data class SettingsViewState(
    public val toolbarViewState: ToolbarState,
    public val settingViewStates: ArrayList<Any>,
    public val fullScreenToolbarOffset: Boolean,
    public val feedScrollStateWrapper: FeedScrollStateWrapper,
) : UiState {
    /** A whole screen's state has no view id of its own. */
    override fun viewId(): ViewId? = null
}
