package app.logging

/**
 * Exception for reporting a problem to a crash tracking or
 * crash reporting service.
 */
open class CrashReportException : Exception {
    // Every kind builds the same exception from the message.
    constructor(message: String, kind: Int) : super(message)

    /**
     * A null message is allowed here and also in the cause-only constructor.
     */
    constructor(message: String?) : super(message)

    constructor(message: String, cause: Throwable) : super(message, cause)

    /**
     * The kind is accepted and dropped, so only the message and cause reach the exception.
     */
    constructor(message: String?, e: Throwable?, kind: Int) : super(message, e)

    constructor(cause: Throwable?) : super(cause)
}
