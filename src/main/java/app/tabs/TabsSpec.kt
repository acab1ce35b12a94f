package app.tabs

import app.feed.render.ViewId
import app.feed.render.ViewState

/**
 * A row of tabs with the index shown first; kind tells the kinds apart and no kind has a view id.
 */
abstract class TabsSpec(val kind: Int) : ViewState {
    abstract val tabs: List<TabViewState>

    abstract val initialIndex: Int

    override fun viewId(): ViewId? = null
}
