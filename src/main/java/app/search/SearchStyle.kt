package app.search

/** How a search chip is drawn: the corner radius of its shape, in dp. */
data class SearchStyle(
    val cornerRadius: Float,
)
