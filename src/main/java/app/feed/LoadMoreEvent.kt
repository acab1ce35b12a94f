package app.feed

/**
 * Sent to a paged feed's [FeedState.pagingViewEventSink] each time it changes whether fewer than
 * a third of a page ([FeedState.pagingDefaultPageSize]) remain below the viewport: [shouldLoadMore]
 * true asks for the next page, false withdraws the request.
 */
data class LoadMoreEvent(val shouldLoadMore: Boolean) : PagingViewEvent
