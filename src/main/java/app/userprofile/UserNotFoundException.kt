/*
 * Exception with a fixed message; equality and hash use only that constant, so every instance
 * equals every other.
 */
package app.userprofile

class UserNotFoundException() : UserProfileException() {
    override val message: String = "User not found"
    override fun equals(other: Any?): Boolean = this === other ||
            other is UserNotFoundException && message == other.message

    override fun hashCode(): Int = message.hashCode()

    override fun toString(): String {
        return "UserNotFoundException(message=$message)"
    }
}
