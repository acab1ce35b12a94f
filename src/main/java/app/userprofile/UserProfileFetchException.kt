/*
 * Wraps a failing throwable; equals, hashCode and toString use only it, so two wrappers of equal
 * throwables compare equal.
 */
package app.userprofile

class UserProfileFetchException(val throwable: Throwable) : UserProfileException() {

    override fun equals(other: Any?): Boolean = this === other ||
            other is UserProfileFetchException && throwable == other.throwable

    override fun hashCode(): Int = throwable.hashCode()

    override fun toString(): String {
        return "UserProfileFetchException(throwable=$throwable)"
    }
}
