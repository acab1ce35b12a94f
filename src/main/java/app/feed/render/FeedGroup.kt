package app.feed.render

/** Items to be placed in a feed together, from position [index] on (the search screen's empty state is group 1). */
data class FeedGroup(
    val index: Int,
    val items: List<ViewNode>,
)
