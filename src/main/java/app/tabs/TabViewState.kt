/*
 * Holds one tab's selected and unselected headers, an optional content view, a colour token and an
 * event. tabState is always null, so this provider never supplies a ViewId.
 */
package app.tabs

import header.TabHeader
import render.TabStateProvider
import app.feed.render.ViewEvent
import app.feed.render.ViewId
import app.feed.render.ViewNode
import app.theme.ColorToken

data class TabViewState(
    val headerSelected: TabHeader,
    val headerUnselected: TabHeader,
    val view: ViewNode?,
    val selectedContentColorToken: ColorToken? = null,
    val viewEvent: ViewEvent? = null
) : TabStateProvider {
    override val tabState: ViewId? = null
}
