package app.search

/** The search bar's text as the bar's surface and slider show it. */
data class SearchBarViewState(
    val hint: String,
)
