package app.search

/** One search entry as the search widgets draw it: its title and whether it is switched on. */
data class SearchData(
    val title: String,
    val selected: Boolean,
)
