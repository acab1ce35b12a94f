package analytics

/** The analytics holder, one object (ModuleDefinitions kind 13). */
object AnalyticsHolder
