package app.search

/**
 * What the search results' feed reports as it scrolls: its scroll position, handed to the feed as
 * its `FeedState.feedScrollPositionUpdateSink` (the search header's actions slide with it).
 */
typealias SearchResultsCallbacks = (Any?) -> Unit
