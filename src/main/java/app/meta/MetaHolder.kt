package app.meta

/** The analytics attributes of a screen's events, read anew for each event. */
class MetaHolder(val getAnalyticsAttributes: () -> AnalyticsAttr)

/** An event's analytics attributes by name; a value may be absent. */
data class AnalyticsAttr(val values: Map<String, String?>)
