/*
 * Suspend lambda that logs each string it receives and finishes at once without suspending. invoke
 * makes a fresh copy holding the value through create and runs its body immediately with Unit.
 */
package app.feed.mapping;

import app.remote.session.SessionLogs;

import app.settings7.Logger;

import kotlin.ResultKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import logs.LogUtils;

public final class LogLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object input;

    public LogLambda(int arity, Continuation completion) {
        super(arity, completion);
    }

    public final Continuation create(Object value, Continuation completion) {
        LogLambda logLambda = new LogLambda(2, completion);
        logLambda.input = value;
        return logLambda;
    }

    public final Object invoke(Object value, Object completion) {
        // The cast means a non-String value fails here with ClassCastException before anything is
        // logged.
        return ((LogLambda) create((String) value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object result) {
        // Rethrows if resumed with a failure, so logging happens only on a normal start.
        ResultKt.throwOnFailure(result);
        String str = (String) this.input;
        Logger settingsLogger = SessionLogs.TAG;
        LogUtils.logMessage(str);
        // Dereferencing the logger makes a null TAG throw NullPointerException here.
        settingsLogger.getClass();
        return Unit.INSTANCE;
    }
}
