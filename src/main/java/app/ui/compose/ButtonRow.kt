package app.ui.compose

import app.ui.button.ButtonViewState
import units.DpOptional

/**
 * A button of a fixed size, as the paywall's circle buttons build it: its [buttonContent] (the
 * icon, shape, appearance and click) drawn [width] by [height].
 */
data class ButtonRow(
    val buttonContent: ButtonViewState,
    val width: DpOptional,
    val height: DpOptional,
)
