/*
 * Binds a ViewEvent to the sink that receives it, so invoke hands that event to the sink; equality
 * and hashing cover both sink and event.
 */
package app.feed.render

class EventDispatch(
    val eventSink: (ViewEvent) -> Unit,
    val event: ViewEvent
) : Action {
    override fun invoke() {
        eventSink(event)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EventDispatch) return false

        if (eventSink != other.eventSink) return false
        if (event != other.event) return false

        return true
    }

    override fun hashCode(): Int {
        var result = eventSink.hashCode()
        // Combines both hashes with multiplier 31, so pairs that are equal under equals also hash
        // alike.
        result = 31 * result + event.hashCode()
        return result
    }

    override fun toString(): String {
        return "Event(eventSink=$eventSink, event=$event)"
    }
}
