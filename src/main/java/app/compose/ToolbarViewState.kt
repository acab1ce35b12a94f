/*
 * Immutable description of a toolbar with an optional navigation icon, title and action items. By
 * default the title is centred, the height is 56 dp and there is no container colour override.
 * viewId always returns null.
 */
package app.compose

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.feed.render.PainterSource
import app.feed.render.ViewId
import app.theme.ColorToken
import app.theme.NoColorOverride
import app.ui.compose.MenuItemModel
import app.ui.compose.ToolbarTitle

data class ToolbarViewState(
    val navigationIcon: MenuItemModel?,
    val title: ToolbarTitle? = null,
    val centeredTitle: Boolean = true,
    val actionItems: List<TintedPaddedAction>? = null,
    val height: Dp = DefaultHeight,
    val containerColorOverride: ColorToken = NoColorOverride,
) : PainterSource {
    override fun viewId(): ViewId? = null

    companion object {
        val DefaultHeight = 56.dp
    }
}
