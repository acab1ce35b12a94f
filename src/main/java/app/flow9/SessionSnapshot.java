/*
 * Suspend lambda over a Result. Each call builds a fresh copy holding the Result, runs its body
 * without suspending and returns Unit. The body forms the Result's string, touches
 * DefaultPreferenceStore's shared logger and stores nothing.
 */
package app.flow9;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import app.result2.Result;

import kotlin.Unit;

import java.util.Objects;

import kotlin.jvm.functions.Function2;

import app.settings7.Logger;

import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class SessionSnapshot extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object items;

    public SessionSnapshot(int i, Continuation continuation2) {
        super(i, continuation2);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        SessionSnapshot sessionSnapshot = new SessionSnapshot(2, continuation2);
        sessionSnapshot.items = obj;
        return sessionSnapshot;
    }

    @Override // functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a Result and the second a Continuation, or the casts throw.
        // The body's return value is dropped, and Unit is returned.
        SessionSnapshot sessionSnapshot = (SessionSnapshot) create((Result) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        sessionSnapshot.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        Result result = (Result) this.items;
        Logger logger = DefaultPreferenceStore.logger;
        // Objects.toString gives the text null for a null Result. The logger access throws if the
        // shared logger is null.
        Objects.toString(result);
        logger.getClass();
        return Unit.INSTANCE;
    }
}
