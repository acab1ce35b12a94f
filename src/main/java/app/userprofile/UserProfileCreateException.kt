/*
 * Exception pairing an optional message with a causing exception; equals, hashCode and toString
 * all use both, so equal pairs give equal instances.
 */
package app.userprofile

class UserProfileCreateException(override val message: String?, val throwable: Exception) : UserProfileException() {

    override fun equals(other: Any?): Boolean = this === other ||
            other is UserProfileCreateException && throwable == other.throwable && message == other.message

    override fun hashCode(): Int {
        var result = throwable.hashCode()
        // A null message adds 0, leaving 31 times the cause's hash.
        result = 31 * result + (message?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "UserProfileCreateException(throwable=$throwable, message=$message)"
    }
}
