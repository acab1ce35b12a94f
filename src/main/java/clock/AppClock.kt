package clock

/** The app's clock, one object (DefinitionDispatcher kind 16). */
object AppClock
