package app.model

/** A tag the search is filtered by; the search filters show its name in the label row. */
data class TagFilter(
    val name: String,
)
