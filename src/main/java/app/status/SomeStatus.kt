package app.status

/** The status `DispatchingFlowCollector` kind 7 turns into "ready or not". */
enum class SomeStatus { Pending, Ready }
