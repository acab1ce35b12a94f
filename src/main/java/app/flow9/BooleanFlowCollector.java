/*
 * Suspend lambda taking a Boolean and a continuation. Each call builds a fresh copy that holds the
 * flag, runs its body at once without suspending, and returns Unit.
 */
package app.flow9;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class BooleanFlowCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object flag;

    public BooleanFlowCollector(int i, Continuation continuation2) {
        super(i, continuation2);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        BooleanFlowCollector booleanFlowCollector = new BooleanFlowCollector(2, continuation2);
        booleanFlowCollector.flag = obj;
        return booleanFlowCollector;
    }

    @Override // functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a Boolean and the second a Continuation, or the casts throw
        // ClassCastException.
        BooleanFlowCollector booleanFlowCollector = (BooleanFlowCollector) create((Boolean) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        booleanFlowCollector.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // throwOnFailure throws only for a failed Result. invoke passes Unit, so here it returns
        // normally.
        ResultKt.throwOnFailure(obj);
        Boolean value = (Boolean) this.flag;
        // The body reads the flag and touches the shared logger of DefaultPreferenceStore, which
        // throws if that logger is null. Nothing is stored.
        DefaultPreferenceStore.logger.getClass();
        return Unit.INSTANCE;
    }
}
