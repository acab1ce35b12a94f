package app.userprofile

/**
 * The constant message makes all instances equal, with one shared hash code.
 */
class UserProfileInvalidException() : UserProfileException() {
    override val message: String = "User profile invalid"
    override fun equals(other: Any?): Boolean = this === other ||
            other is UserProfileInvalidException && message == other.message

    override fun hashCode(): Int = message.hashCode()

    override fun toString(): String {
        return "UserProfileInvalidException(message=$message)"
    }
}
