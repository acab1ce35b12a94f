/*
 * Successful Outcome carrying any data, including null, printed as Success(data=...).
 */
package app.result2

data class SuccessOutcome(val data: Any?) : Outcome {
    override fun toString(): String = "Success(data=$data)"
}
