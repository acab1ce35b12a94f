package app.folder

import app.compose.ToolbarViewState
import app.feed.render.ViewId
import app.feed.render.ViewIdProvider
import app.fontsize.TextDescriber
import app.theme.AppTheme

internal data class FolderToolbarViewState(
    val theme: AppTheme,
    val toolbarViewState: ToolbarViewState,
    val name: TextDescriber,
) : ViewIdProvider {
    override val viewId: ViewId?
        get() = null
}
