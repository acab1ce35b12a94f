package app.ui.compose

import app.ui.button.ButtonViewState
import units.DpOptional

/** A button as an element of a content row (or a screen's own button): the button and its [width] and [height] in dp (null: wraps its content). */
data class ButtonRow(
    val buttonContent: ButtonViewState,
    val width: DpOptional?,
    val height: DpOptional?,
) : ColumnItem, ButtonModel
