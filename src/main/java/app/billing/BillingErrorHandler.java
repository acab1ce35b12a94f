/*
 * Coroutine suspend lambda that turns a RestoreError into an error report on the
 * BillingErrorReporter it was built with. A caller invokes it with the error and a continuation.
 * invoke builds a fresh copy through create that holds that error in value, then runs
 * invokeSuspend at once, which formats the message and hands it to reportError.
 */
package app.billing;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

import purchases.RestoreError;

import kotlin.Unit;

import java.util.Objects;

public final class BillingErrorHandler extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * The RestoreError this instance handles, stored by create before invokeSuspend reads it back.
     */
    public Object value;
    public final BillingErrorReporter handler;

    public BillingErrorHandler(BillingErrorReporter billingErrorReporter, Continuation continuation) {
        super(2, continuation);
        this.handler = billingErrorReporter;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        BillingErrorHandler billingErrorHandler = new BillingErrorHandler(handler, continuation);
        billingErrorHandler.value = obj;
        return billingErrorHandler;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        BillingErrorHandler billingErrorHandler = (BillingErrorHandler) create((RestoreError) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        billingErrorHandler.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        RestoreError restoreResult = (RestoreError) this.value;
        Objects.toString(restoreResult);
        if (restoreResult instanceof RestoreError) {
            RestoreError restoreError = (RestoreError) restoreResult;
            Integer code = restoreError.getCode();
            BillingErrorReporter handler = this.handler;
            if (code != null) {
                // With a code, the message is the description followed by the code, e.g.
                // description "Not found" and code 3 give "Not found, code: 3". Both branches pass
                // null as the first argument.
                handler.reportError(null, restoreError.getDescription() + ", code: " + restoreError.getCode());
            } else {
                handler.reportError(null, restoreError.getDescription());
            }
        }
        return Unit.INSTANCE;
    }
}
