package app.ipapi

/**
 * Result of one IP lookup: [ContentSuccess] with the parsed content or [ContentError] with a
 * message; failures are values, never thrown.
 */
sealed interface ContentResult
