package app.ui.compose

/** The title a toolbar shows ([app.compose.ToolbarViewState.title]). */
interface ToolbarTitle
