/*
 * Holds the exception of a failed Result, printed as Error(exception=...).
 */
package app.result2

data class ErrorResult(@JvmField val exception: Exception) : Result() {
    override fun toString(): String = "Error(exception=$exception)"
}
