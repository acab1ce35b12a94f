package app.errors

/**
 * Thrown when switching the signed-in account (signing out) fails; carries the failure as cause.
 */
class ConfigSwitchException(cause: Throwable) : Exception(cause.message, cause)
