package pager

import action.search.loader.EmitAdapter

/**
 * A wrapper around the last pager state.
 */
data class PagerPersistableStateWrapper(
    val lastPagerState: PagerPersistableState?,
    val lastPagerStateUpdateSink: EmitAdapter?,
)
