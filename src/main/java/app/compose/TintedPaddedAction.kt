package app.compose

/** One action item at the end of a toolbar ([ToolbarViewState.actionItems]), drawn tinted and padded. */
interface TintedPaddedAction
