/*
 * Suspend action attached with onEach to the page-plus-pending count flow in PurchaseViewModel.
 * invoke makes a new instance through create holding the Integer in value, runs invokeSuspend
 * right away and returns Unit. invokeSuspend rethrows a failed result and checks that
 * PurchaseViewModel.TAG is non-null. The count itself flows on unchanged, because onEach emits
 * every value after its action.
 */
package app.purchase;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import java.util.Objects;

public final class IntegerResultHandler extends SuspendLambda implements Function2<Object, Object, Object> {

    public Object value;

    public IntegerResultHandler(int i, Continuation continuation) {
        super(i, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        IntegerResultHandler integerResultHandler = new IntegerResultHandler(2, continuation);
        integerResultHandler.value = obj;
        return integerResultHandler;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        IntegerResultHandler integerResultHandler = (IntegerResultHandler) create((Integer) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        integerResultHandler.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        Integer value = (Integer) this.value;
        Objects.requireNonNull(PurchaseViewModel.TAG);
        return Unit.INSTANCE;
    }
}
