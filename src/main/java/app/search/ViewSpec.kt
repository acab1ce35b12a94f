package app.search

/** The search results' state before its sources have all emitted: nothing to show yet. */
data object ViewSpec
