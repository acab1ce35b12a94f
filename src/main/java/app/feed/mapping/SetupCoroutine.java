/*
 * Suspend lambda run once for each NetworkContent item handed to it. Its body reads the shared
 * session logger and finishes with Unit without suspending. ViewModelState uses it as the per-item
 * step of its sync pipeline.
 */
package app.feed.mapping;

import app.network.model.NetworkContent;

import app.remote.session.SessionLogs;

import kotlin.ResultKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class SetupCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object input;

    public SetupCoroutine(int arity, Continuation completion) {
        super(arity, completion);
    }

    public final Continuation create(Object value, Continuation completion) {
        SetupCoroutine setupCoroutine = new SetupCoroutine(2, completion);
        setupCoroutine.input = value;
        return setupCoroutine;
    }

    public final Object invoke(Object value, Object completion) {
        // Each call gets a new instance from create, so concurrent runs never share input; a value
        // that is not NetworkContent fails this cast.
        return ((SetupCoroutine) create((NetworkContent) value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object result) {
        // A failed resume result is rethrown before the body runs.
        ResultKt.throwOnFailure(result);
        NetworkContent networkContent = (NetworkContent) this.input;
        // Throws NullPointerException if the logger is null; otherwise nothing further happens.
        SessionLogs.TAG.getClass();
        return Unit.INSTANCE;
    }
}
