/*
 * Holds an untyped list of search match strategies as one value.
 */
package app.flow2

data class SearchMatchStrategies(
    val strategies: List<Any?>,
)
