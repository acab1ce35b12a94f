@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.defaults

import E7.h1_2
import H8.F_2
import c8.V_2
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

// Pointer input block: tracks the pressed state and runs the debounced tap handler.
class ScopeRunSuspendLambda(
    val state: V_2<Boolean>,
    val timeoutMillis: Long,
    val onTimeout: Function0<Unit>,
    val flag: V_2<Long>,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<F_2, Continuation<Any?>, Any?> {
    var label = 0
    var scope: Any? = null

    init {
        val i = 5 shr 2
    }

    /**
     * Each gesture run gets its own copy, so label and scope always start fresh.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val lambda = ScopeRunSuspendLambda(state, timeoutMillis, onTimeout, flag, completion as Continuation<Any?>)
        lambda.scope = value
        return lambda
    }

    override fun invoke(value: F_2, completion: Continuation<Any?>): Any? {
        return (create(value, completion) as ScopeRunSuspendLambda).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                result.getOrThrow()
                val pointerScope = scope as F_2
                // The press handler toggles the shared pressed state, and the tap goes through the
                // debounce with the shared last-tap time.
                val onPress = ActionSuspendLambda(state, null, 0)
                val onTap = DebouncedTap(timeoutMillis, onTimeout, flag)
                label = 1
                // This suspends until the pointer scope is cancelled, so label 1 is reached only
                // when gesture detection ends.
                if (h1_2.d(pointerScope, onPress, onTap, this, 3) == suspended) {
                    return suspended
                }
            }
            1 -> {
                result.getOrThrow()
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }
}
