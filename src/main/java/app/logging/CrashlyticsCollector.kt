package app.logging

/**
 * What [CrashlyticsLogger] does with each value of its combined state (the account's
 * anonymous-reporting setting and the signed-in profile, as a pair), through the logger's
 * Crashlytics: reports are collected while the setting is on, and the crash log notes the state.
 */
internal fun crashlyticsCollector(logger: CrashlyticsLogger): suspend (Any?) -> Unit = { state ->
    val (reportUsageStats, profile) = state as Pair<*, *>
    val crashlytics = logger.crashlytics.value
    crashlytics.setCrashlyticsCollectionEnabled(reportUsageStats as Boolean)
    crashlytics.log("[state] reportUsageStats=$reportUsageStats signedIn=${profile != null}")
}
