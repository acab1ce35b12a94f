package app.check

/**
 * The holder `app.collapsingtoolbar.DispatchingFlowCollector` kind 13 tests with
 * `app.validation.isValid`; named only there, so it holds one [value] (plainest reading).
 */
class SomeHolder(val value: Any?)
