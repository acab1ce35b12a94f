package app.search

import app.theme.ColorToken
import app.ui.compose.ButtonRow
import shape.SingleShape
import ui.edgefade.EdgeFadeViewState

/**
 * The search filters bar: its row [items] (spacers, the colour chips, the tag and artist labels),
 * where the action buttons sit, the bar's colour, the close button, the bar's shape, the faded
 * background behind the buttons, the optional second button and how far, in dp, the buttons have
 * slid out.
 */
data class SearchFiltersViewState(
    val items: List<Any>,
    val actionsLayout: SearchActionsLayout,
    val containerColor: ColorToken,
    val closeButton: ButtonRow,
    val shape: SingleShape,
    val background: EdgeFadeViewState,
    val secondaryButton: ButtonRow?,
    val hiddenOffset: Float,
)
