package app.debug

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
) : RenderableState
