/*
 * A suspend predicate over SharingState values. create copies the lambda with the state to test,
 * and invoke runs that copy at once. invokeSuspend returns true for every state except START,
 * without suspending.
 */
package app.flow12;

import coroutines.Continuation2;
import intrinsics.CoroutineSingletons;
import internal.SuspendLambda;
import app.render4.ResultKt;
import common.ushort.Unit;
import functions.Function2;

public final class IsNotStartLambda extends SuspendLambda implements Function2 {
    public Object state;

    public IsNotStartLambda(int i, Continuation2 continuation2) {
        super(i, continuation2);
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation2) {
        // Arity is fixed at 2 for the (state, continuation) pair that invoke gets.
        IsNotStartLambda lambda = new IsNotStartLambda(2, continuation2);
        lambda.state = obj;
        return lambda;
    }

    @Override
    public final Object invoke(Object x0, Object x1) {
        return ((IsNotStartLambda) create((SharingState) x0, (Continuation2) x1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // Compared by identity, so only the START constant gives false; the boolean is boxed as
        // the result object.
        return ((SharingState) state) != SharingState.START;
    }
}
