package failures

/**
 * The kind of a failed operation: `InternalError`, `InternetError`, `InvalidOperation`, `Timeout`
 * and `Unknown(errorCode)` (in `app.errors`). Each kind is its own subclass with its own equality.
 *
 * The subclasses pass 0: the compiled constructor marker of a closed (sealed) hierarchy.
 */
abstract class ErrorType(@Suppress("UNUSED_PARAMETER") marker: Int)
