package app.search

import app.feed.render.ClickAction
import app.image.IconRes
import app.text.TextContent
import app.ui.compose.ButtonRow

/**
 * The header over the search results: its measures, the title, the close button, the theme toggle's
 * icon, the filters bar (null: none) and what a tap on the theme toggle does.
 */
data class SearchHeaderViewState(
    val layout: SearchHeaderLayout,
    val title: TextContent,
    val closeButton: ButtonRow,
    val themeIcon: IconRes,
    val filters: SearchFiltersViewState?,
    val themeAction: ClickAction,
)
