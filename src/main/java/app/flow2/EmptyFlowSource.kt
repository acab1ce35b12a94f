package app.flow2

/** The start of a running fold over a search source: nothing folded yet. */
data object EmptyFlowSource
