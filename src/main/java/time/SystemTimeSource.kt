package time

/** The system clock as the DI serves it (ModuleDefinition kind 20); nothing reads a member of it. */
object SystemTimeSource
