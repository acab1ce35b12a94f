package app.debug

import app.feed.render.RenderableState

/**
 * View state for a setting group that contains a list of other setting view states.
 */
public data class SettingGroupViewState(
    val settingViewStates: List<Any>,
) : RenderableState
