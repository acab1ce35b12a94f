/*
 * Represents a failed image result by its error message; equality, hash code and text form all
 * derive from that single string.
 */
package app.image.result

class ErrorResult(
    val errorMessage: String
) : ImageResult() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ErrorResult) return false

        if (errorMessage != other.errorMessage) return false

        return true
    }

    override fun hashCode(): Int {
        return errorMessage.hashCode()
    }

    override fun toString(): String {
        return "Error(errorMessage=$errorMessage)"
    }
}
