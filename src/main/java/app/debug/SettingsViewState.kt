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
    /** As the debug settings screen's view model builds it: the rows as a list, the fields in order. */
    constructor(
        debugMenu: ToolbarState,
        list: List<Any>,
        debugVisible: Boolean,
        stateSnapshot: FeedScrollStateWrapper,
    ) : this(debugMenu, ArrayList(list), debugVisible, stateSnapshot)

    /** The list's scroll state (the last position and its sink), as the settings scaffold reads it. */
    val scrollState: FeedScrollStateWrapper get() = feedScrollStateWrapper

    /** A whole screen's state has no view id of its own. */
    override fun viewId(): ViewId? = null
}
