/*
 * Exception holding an optional message and the exception that caused it; two instances are equal
 * only when both parts are equal, and the hash mixes both.
 */
package app.userprofile

class UserProfileDeleteException(override val message: String?, val throwable: Exception) : UserProfileException() {

    override fun equals(other: Any?): Boolean = this === other ||
            other is UserProfileDeleteException && throwable == other.throwable && message == other.message

    override fun hashCode(): Int {
        var result = throwable.hashCode()
        // With no message the term is 0, so the hash is just 31 times the cause's hash.
        result = 31 * result + (message?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "UserProfileDeleteException(throwable=$throwable, message=$message)"
    }
}
