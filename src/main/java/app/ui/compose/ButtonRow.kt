package app.ui.compose

import app.ui.button.ButtonViewState
import units.DpOptional

/**
 * A button as the paywall's buttons build it: its [buttonContent] (the content, shape, appearance
 * and click) drawn [width] (null: as wide as its content) by [height]. It is the [ButtonModel] a
 * screen state holds (the data-consent screen's continue button).
 */
data class ButtonRow(
    val buttonContent: ButtonViewState,
    val width: DpOptional?,
    val height: DpOptional,
) : ButtonModel, ui.ActionButton
