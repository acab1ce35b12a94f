/*
 * Pairs the last scroll state with its update sink; either may be null.
 */
package app.feed

import action.search.loader.EmitAdapter

data class FeedScrollStateWrapper(
    val lastScrollState: FeedScrollState?,
    val lastScrollStateUpdateSink: EmitAdapter?
)
