package app.errors

import com.google.android.ump.FormError
import failures.ErrorType

/**
 * The kind of a consent-form failure: UMP's codes 1 to 4 (internal error, internet error, invalid
 * operation, time-out) map to their named kinds; any other code keeps its number in
 * [UnknownErrorType].
 */
fun toStatusResult(error: FormError): ErrorType =
    when (val code = error.errorCode) {
        1 -> InternalErrorType.INSTANCE
        2 -> InternetErrorType.INSTANCE
        3 -> InvalidOperationType.INSTANCE
        4 -> TimeoutType.INSTANCE
        else -> UnknownErrorType(code)
    }
