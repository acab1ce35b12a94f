package app.result2

/**
 * Failure outcome holding the exception that caused it.
 */
data class ErrorOutcome(val exception: Exception) : Outcome {
    override fun toString(): String = "Error(exception=$exception)"

    /** The failure's exception, under the name the account screen's jobs read. */
    val error: Exception get() = exception
}
