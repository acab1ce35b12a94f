/*
 * Successful Result whose data field is visible to Java and may be null.
 */
package app.result2

data class SuccessResult(@JvmField val data: Any?) : Result() {
    override fun toString(): String = "Success(data=$data)"
}
