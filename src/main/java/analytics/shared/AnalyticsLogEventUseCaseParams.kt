/*
 * Holds an event name and an optional list of nullable argument values.
 */
package analytics.shared

data class AnalyticsLogEventUseCaseParams(
    val name: String,
    val arguments: List<Any?>?,
)
