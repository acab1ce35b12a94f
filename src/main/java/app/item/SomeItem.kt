package app.item

/** An item whose [content] `DispatchingFlowCollector` hands on (its default kind) or tests for presence (kind 21). */
class SomeItem(val content: Any?)
