package app.ui.section

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.feed.render.ViewId
import app.feed.render.ViewState
import app.theme.ColorToken
import app.ui.compose.ColumnItem

/**
 * How a section header is laid out ([app.paywall.ui.PaywallButtons.sectionStyle]): its height and
 * the padding at its sides.
 */
data class SectionHeaderStyle(
    val height: Dp = 48.dp,
    val horizontalPadding: Dp = 16.dp,
)

/**
 * A section's header in a feed: its [title] laid out by [style], whether it is [sticky], its top
 * [offset] and its background [color] (null: none).
 */
data class SectionHeaderViewState(
    val style: SectionHeaderStyle,
    val title: ColumnItem,
    val sticky: Boolean,
    val offset: Float,
    val color: ColorToken?,
) : ViewState {
    override fun viewId(): ViewId? = null
}
