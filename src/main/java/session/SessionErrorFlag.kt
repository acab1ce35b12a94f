package session

/**
 * Stored session data stand-in emitted when reading failed; [error] tells it apart from real data.
 */
data class SessionErrorFlag(val error: Boolean)
