/*
 * Holds a continuation's result plus an optional cancel handler, cancellation callback,
 * idempotent-resume token and cancel cause, each defaulting to null.
 */
package app.coroutine.internal

import kotlin.coroutines.CoroutineContext

internal data class CompletedContinuation(
    val result: Any?,
    val cancelHandler: CancelHandler? = null,
    val onCancellation: Function3<Throwable?, Any?, CoroutineContext?, Unit>? = null,
    val idempotentResume: Any? = null,
    val cancelCause: Throwable? = null
)
