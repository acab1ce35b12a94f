package events

/** The completion event an [EventRelay] passes on. */
object Done
