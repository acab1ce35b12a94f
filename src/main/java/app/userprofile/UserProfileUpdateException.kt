package app.userprofile

/**
 * Exception with an optional message and the exception behind it; equality, hash and string form
 * all cover both parts.
 */
class UserProfileUpdateException(override val message: String?, val throwable: Exception) : UserProfileException() {

    override fun equals(other: Any?): Boolean = this === other ||
            other is UserProfileUpdateException && throwable == other.throwable && message == other.message

    override fun hashCode(): Int {
        var result = throwable.hashCode()
        // A missing message contributes 0, so the hash falls back to 31 times the cause's hash.
        result = 31 * result + (message?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "UserProfileUpdateException(throwable=$throwable, message=$message)"
    }
}
