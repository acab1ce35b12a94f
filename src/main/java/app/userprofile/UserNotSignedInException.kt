/*
 * Exception carrying a constant message; since equals and hashCode compare only that text, all
 * instances are equal with one hash.
 */
package app.userprofile

class UserNotSignedInException() : UserProfileException() {
    override val message: String = "User not signed in"
    override fun equals(other: Any?): Boolean = this === other ||
            other is UserNotSignedInException && message == other.message

    override fun hashCode(): Int = message.hashCode()

    override fun toString(): String {
        return "UserNotSignedInException(message=$message)"
    }
}
