/*
 * Suspend body for pointerInput that runs detectTapGestures with a press handler and a
 * ThrottledAction tap handler. create copies the captured values into a fresh instance and stores
 * the PointerInputScope in scope, invoke starts that instance, and invokeSuspend waits at label 1
 * until tap detection ends.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.defaults

import androidx.compose.foundation.gestures.PressGestureScope
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda

// Pointer input block: tracks the pressed state and runs the debounced tap handler.
internal class ScopeRunSuspendLambda(
    val state: MutableState<Boolean>,
    val timeoutMillis: Long,
    val onTimeout: Function0<Unit>,
    val flag: MutableState<Long>,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<PointerInputScope, Continuation<Any?>, Any?> {
    var label = 0
    var scope: Any? = null

    init {
        val i = 5 shr 2
    }

    /**
     * A new instance is needed per pointer scope because label and scope change as the body runs.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val lambda = ScopeRunSuspendLambda(state, timeoutMillis, onTimeout, flag, completion as Continuation<Any?>)
        lambda.scope = value
        return lambda
    }

    override fun invoke(value: PointerInputScope, completion: Continuation<Any?>): Any? {
        return (create(value, completion) as ScopeRunSuspendLambda).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                result.getOrThrow()
                val pointerScope = scope as PointerInputScope
                // The pressed flag is true only between press and release or cancellation, which
                // drives the alpha fade in the modifier.
                val onPress: suspend PressGestureScope.(Offset) -> Unit = { state.value = true; tryAwaitRelease(); state.value = false }
                val onTap = ThrottledAction(timeoutMillis, onTimeout, flag)
                label = 1
                // Tap detection is started directly on this continuation, so when it completes or
                // fails the result comes back through invokeSuspend at label 1.
                if (suspend { pointerScope.detectTapGestures(onPress = onPress, onTap = onTap) }.startCoroutineUninterceptedOrReturn(this as Continuation<Unit>) == suspended) {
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
