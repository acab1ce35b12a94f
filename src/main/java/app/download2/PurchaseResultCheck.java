/*
 * Suspending predicate over a download state. It returns true once the state is terminal, meaning
 * a DownloadSuccess or a DownloadError, and false for any other Labeled state.
 */
package app.download2;

import app.download.DownloadError;
import app.download.DownloadSuccess;
import app.download.Labeled;

import kotlin.ResultKt;

import kotlin.Unit;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

public final class PurchaseResultCheck extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object state;

    /**
     * Each call builds a fresh lambda instance bound to the first argument and runs its body at
     * once, so concurrent uses share no state.
     */
    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((PurchaseResultCheck) create((Labeled) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        PurchaseResultCheck clone = new PurchaseResultCheck(2, completion);
        clone.state = value;
        return clone;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown here, before the state is examined.
        ResultKt.throwOnFailure(result);
        Labeled downloadState = (Labeled) this.state;
        return downloadState instanceof DownloadSuccess || downloadState instanceof DownloadError;
    }

    public PurchaseResultCheck(int arity, Continuation completion) {
        super(arity, completion);
    }
}
