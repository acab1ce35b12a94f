/*
 * Holds the theme, toolbar state and name text for the folder toolbar, and reports no view id.
 */
package app.folder

import app.compose.ToolbarViewState
import app.feed.render.ViewId
import app.feed.render.ViewState
import app.fontsize.TextDescriber
import theme.Theme

internal data class FolderToolbarViewState(
    val theme: Theme,
    val toolbarViewState: ToolbarViewState,
    val name: TextDescriber,
) : ViewState {
    override fun viewId(): ViewId? = null
}
