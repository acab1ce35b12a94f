package app.userprofile

/**
 * Common base of the user profile failures (not found, not signed in, invalid, and the wrapped
 * create/fetch/update/delete errors).
 */
abstract class UserProfileException : Exception()
