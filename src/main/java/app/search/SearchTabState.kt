package app.search

/** One tab of the search screen: its title. */
data class SearchTabState(
    val title: String,
)
