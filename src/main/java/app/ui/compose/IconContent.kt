package app.ui.compose

import app.feed.render.Action
import app.fontsize.TextDescriber
import app.image.IconRes
import shape.SingleShape
import units.DpOptional

/**
 * A labelled box of a fixed size: the [text], its [width] in dp, the [icon] beside it (null: none;
 * the one caller passes none), its [height], what a tap does (null: nothing) and its [shape].
 */
data class IconContent(
    val text: TextDescriber,
    val width: Float,
    val icon: IconRes?,
    val height: DpOptional,
    val eventHandler: Action?,
    val shape: SingleShape,
) : ColumnItem()
