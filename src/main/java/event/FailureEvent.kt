package event

/**
 * A failure reported to collectors as a value: the [error] that ended reading.
 */
data class FailureEvent(val error: Throwable)
