package app.holder

/** A packed colour [value], as `DispatchingFlowCollector` kinds 3/5/12 hand it to `DynamicColor` and kind 15 builds it. */
class DoubleHolder(val value: Long)
