package app.ui.compose

import app.fontsize.TextDescriber

/** The label a search field shows while it is empty ([app.explore.ExploreHeaderViewState.searchLabel]). */
data class SearchLabel(val text: TextDescriber)
