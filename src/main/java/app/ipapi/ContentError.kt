/*
 * Failure result that carries a message and prints as Error(errorMessage=...).
 */
package app.ipapi

data class ContentError(val errorMessage: String) : ContentResult {
    override fun toString(): String = "Error(errorMessage=$errorMessage)"
}
