/*
 * Returns a flow error action that, by variant, emits a wrapped fetch failure (0), a failure event
 * (1) or, after logging, an error flag (any other value).
 */
package app.userprofile

import android.util.Log
import event.FailureEvent
import kotlinx.coroutines.flow.FlowCollector
import app.result2.ErrorResult
import session.SessionErrorFlag
import java.util.concurrent.CancellationException

// Flow error handler; the variant picks what is emitted in place of the failed value.
fun StoredSessionErrorHandler(lambdaFcn: Int): suspend FlowCollector<Any?>.(Throwable) -> Unit = { error ->
    when (lambdaFcn) {
        0 -> {
            error.toString()
            emit(ErrorResult(UserProfileFetchException(error)))
        }
        1 -> {
            // A cancellation makes this variant end without emitting anything.
            if (error !is CancellationException) {
                emit(FailureEvent(error))
            }
        }
        else -> {
            Log.e("FirebaseSessionsRepo", "Error reading stored session data.", error)
            emit(SessionErrorFlag(true))
        }
    }
}
