package time

/** The time repository over the system clock, as the DI builds it (ModuleDefinition kind 18). */
class TimeRepository(val timeSource: SystemTimeSource)
