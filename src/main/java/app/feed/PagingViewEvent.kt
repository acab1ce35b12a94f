package app.feed

import app.feed.render.ViewEvent

/**
 * Event a paged feed sends to its paging sink (see [FeedState.pagingViewEventSink]).
 */
interface PagingViewEvent : ViewEvent
