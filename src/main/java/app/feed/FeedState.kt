/*
 * Holds the optional callbacks and starting scroll position handed to a feed.
 */
package app.feed

data class FeedState(
    val initialFeedScrollState: FeedScrollState?,
    val lastScrollStateUpdateSink: ((FeedScrollState) -> Unit)?,
    val feedScrollPositionUpdateSink: ((Any?) -> Unit)? = null,
    val pagingViewEventSink: ((PagingViewEvent) -> Unit)? = null,
    val pagingDefaultPageSize: Int? = null,
){
    init {
        // A paging event sink without pagingDefaultPageSize fails here, at construction.
        if (pagingViewEventSink != null && pagingDefaultPageSize == null)
            throw IllegalArgumentException("defaultPageSize must be provided when pagingViewEventSink is provided")
    }
}
