package app.ui.compose

import units.DpOptional

/** An empty gap in a button's or a column's content, [width] and [height] in dp (null: no size that way). */
data class SpacerItem(
    val width: DpOptional?,
    val height: DpOptional?,
) : ColumnItem()
