package app.auth

/**
 * The account providers a user can pick on the sign-in screen.
 */
enum class AccountProviderMethod {
    APPLE,
    EMAIL,
    GOOGLE,
}
