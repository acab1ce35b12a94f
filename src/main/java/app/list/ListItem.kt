package app.list

/** A list entry `DispatchingFlowCollector` kind 20 tests only for presence. */
open class ListItem
