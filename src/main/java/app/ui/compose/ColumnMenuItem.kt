package app.ui.compose

import units.DpOptional

/** A menu entry that shows a column of elements ([content]), [width] by [height] dp. */
data class ColumnMenuItem(
    val content: List<ColumnItem>,
    val width: DpOptional,
    val height: DpOptional,
) : MenuItemModel()
