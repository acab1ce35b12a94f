package app.search

/** The recipe-bin chip of the search header: its label. */
data class SearchRecipeBinViewState(
    val label: String,
)
