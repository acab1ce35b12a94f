package app.reward.error

/**
 * The content of an error shown in place of a screen (the paywall's error state holds one).
 * Its only caller stores it and compares, hashes and prints it, so it is a type with no members.
 */
interface ErrorContent
