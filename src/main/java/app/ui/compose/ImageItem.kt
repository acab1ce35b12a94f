package app.ui.compose

import app.feed.render.Action
import image.ImageViewState

/** An image as an element of a button's or a column's content, and what a tap on it does (null: nothing). */
data class ImageItem(
    val state: ImageViewState,
    val eventAction: Action?,
) : ColumnItem()
