package app.compose.lambda

/**
 * Variant 0 passes a [SelectionViewEvent] on to the item's sink; other variants turn a
 * selected flag into an event for the item's key.
 */
class SelectionEventForwarder(val item: SelectionViewState, val variant: Int) : (Any) -> Unit {
    /**
     * The cast fails with an exception if the value does not match the variant: an event for 0, a
     * Boolean otherwise.
     */
    override fun invoke(value: Any) {
        when (variant) {
            0 -> item.eventSink(value as SelectionViewEvent)
            else -> item.eventSink(SelectionViewEvent(item.key, value as Boolean))
        }
    }

}
