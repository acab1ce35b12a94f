package loginparsing

import auth.LoginType

/**
 * The sign-in kinds a stored profile's `loginType` names. Plainest reading: the app signs in
 * anonymously or with the "google" and "apple" buttons its strings name; any other value is unknown.
 */
enum class LoginTypes(override val value: String) : LoginType {
    Anonymous("anonymous"),
    Google("google"),
    Apple("apple");

    companion object {
        @JvmStatic
        fun fromValue(value: String): LoginType? = entries.firstOrNull { it.value == value }
    }
}
