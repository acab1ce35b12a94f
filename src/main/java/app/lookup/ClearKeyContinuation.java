/*
 * Suspend lambda of two arguments whose invoke builds a fresh instance holding the key and runs
 * its body straight away, returning Unit.
 */
package app.lookup;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

/**
 * Passes each received String key to StringsKt.isBlank and never suspends.
 */
public final class ClearKeyContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Key captured by create; invokeSuspend casts it to String.
     */
    public Object key;

    public ClearKeyContinuation(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ClearKeyContinuation clearKeyContinuation = new ClearKeyContinuation(2, continuation);
        clearKeyContinuation.key = obj;
        return clearKeyContinuation;
    }

    @Override // Lh.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The first argument is cast to String, so a non-String key throws ClassCastException
        // here.
        ClearKeyContinuation clearKeyContinuation = (ClearKeyContinuation) create((String) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        clearKeyContinuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resume value is a failed Result; invoke always passes Unit, so that path
        // never throws here.
        kotlin.ResultKt.throwOnFailure(obj);
        kotlin.text.StringsKt.isBlank((String) this.key);
        return Unit.INSTANCE;
    }
}
