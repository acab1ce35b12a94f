package app.accountsync

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/** The flow itself, or a flow that emits nothing when there is none. */
internal fun <T> Flow<T>?.orEmpty(): Flow<T> = this ?: emptyFlow()

/**
 * Combines with [other] through a merge written in compiled form ([ListMergeFunction],
 * [FlagMergeFunction]: a suspend lambda taking both values and the continuation).
 */
internal fun <A, B> Flow<A>.combine(
    other: Flow<B>,
    transform: Function3<Any?, Any?, Any?, Any?>,
): Flow<Any?> =
    kotlinx.coroutines.flow.combine(this, other) { a, b ->
        suspendCoroutineUninterceptedOrReturn<Any?> { continuation: Continuation<Any?> ->
            transform.invoke(a, b, continuation)
        }
    }
