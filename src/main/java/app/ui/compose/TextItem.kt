package app.ui.compose

import app.feed.render.Action
import app.feed.render.ClickAction
import app.fontsize.TextDescriber
import app.size.SizeSpec
import app.text.align.TextAlignment
import app.text.layout.FixedHeight
import header.TabHeader

/**
 * A text as an element of a button's or a column's content: the [text], how it is aligned, its
 * width ([sizeSpec], null: its own) and height ([heightSpec], null: its own), what a tap on it does
 * ([eventAction], or [clickAction] as a plain text item builds it; null: nothing), and whether it
 * takes the room left in its row ([expand]; every caller passes false).
 */
data class TextItem(
    val text: TextDescriber,
    val textAlignments: TextAlignment,
    val sizeSpec: SizeSpec?,
    val heightSpec: FixedHeight?,
    val eventAction: Action?,
    val expand: Boolean = false,
    val clickAction: ClickAction? = null,
) : ColumnItem(), ToolbarTitle, TabHeader, ui.UiText
