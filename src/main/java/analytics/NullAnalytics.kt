package analytics

/** The analytics that record nothing (DefinitionFactory kind 18). */
object NullAnalytics
