package network

/**
 * Outcome of a content fetch: [Success] with the parsed content or [Error] with a message.
 */
sealed interface NetworkResult
