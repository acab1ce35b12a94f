package app.result2

/**
 * Outcome of a one-shot operation: either [SuccessOutcome] with its data or [ErrorOutcome] with
 * the exception that ended it.
 */
interface Outcome
