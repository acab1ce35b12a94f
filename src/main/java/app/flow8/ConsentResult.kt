package app.flow8

/** A consent read whose [consents] `DispatchingFlowCollector` kind 22 hands on. */
class ConsentResult(val consents: List<Any?>)
