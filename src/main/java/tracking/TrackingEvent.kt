package tracking

/** An event the app tracks. */
interface TrackingEvent

/** The tracking event that marks something as logged. */
object LoggedEvent : TrackingEvent
