/*
 * Suspend mapper from a network state to its connected flag. invoke casts its first argument to
 * NetworkState, builds a fresh instance via create and evaluates it at once, so it never suspends.
 * invokeSuspend rethrows a failed result, then returns isConnected() boxed as a Boolean; a null
 * state passes the cast and then throws NullPointerException on the call.
 */
package app.bucket.flow;

import app.flow.session.NetworkState;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class StateMapper extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object state;

    @Override
    public final Continuation create(Object state, Continuation completion) {
        StateMapper mapper = new StateMapper(2, completion);
        mapper.state = state;
        return mapper;
    }

    @Override
    public final Object invoke(Object state, Object completion) {
        StateMapper mapper = (StateMapper) create((NetworkState) state, (Continuation) completion);
        return mapper.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        return ((NetworkState) state).isConnected();
    }

    public StateMapper(int arity, Continuation completion) {
        super(arity, completion);
    }
}
