package app.feed

/** The spec of a feed item that takes the grid's full width (its maximum item span). */
val FullSpan: FeedViewViewSpec = FeedViewViewSpecDefault(useMaxItemSpan = true, useZeroFeedPadding = null)
