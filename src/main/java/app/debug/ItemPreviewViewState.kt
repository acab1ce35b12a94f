package app.debug

import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import app.feed.render.RenderableState
import app.fontsize.TextDescriber
import shape.SingleShape
import style.ItemStyle

/**
 * Item is untyped; style and shape decide how it is drawn with its label.
 */
public data class ItemPreviewViewState(
    public val viewSpec: SettingItemPreviewViewSpec,
    public val item: Any,
    public val style: ItemStyle,
    public val label: TextDescriber,
    public val shapeSpec: SingleShape,
) : RenderableState {
    // The item as the settings renderer reads it: what it shows, how, its shape and its size.
    val entry: Any get() = item
    val kind: ItemStyle get() = style
    val shapeKey: SingleShape get() = shapeSpec
    val size: DpSize get() = DpSize(viewSpec.width.dp, viewSpec.height.dp)
}
