package app.result2

/**
 * Failure outcome holding the exception that caused it.
 */
data class ErrorOutcome(val exception: Exception) : Outcome {
    override fun toString(): String = "Error(exception=$exception)"
}
