/*
 * Suspend lambda over a List. Every call builds a new copy holding the list, runs the body
 * immediately and returns Unit. The body computes the list's string, touches
 * DefaultPreferenceStore's shared logger and stores nothing.
 */
package app.flow9;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.Unit;

import java.util.List;
import java.util.Objects;

import kotlin.jvm.functions.Function2;

import app.settings7.Logger;

import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class ListMapper extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object items;

    public ListMapper(int i, Continuation continuation2) {
        super(i, continuation2);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        ListMapper listSorter = new ListMapper(2, continuation2);
        listSorter.items = obj;
        return listSorter;
    }

    @Override // functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The casts demand a List and a Continuation, or they throw ClassCastException. The body's
        // return value is replaced by Unit.
        ListMapper listSorter = (ListMapper) create((List) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        listSorter.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        List list = (List) this.items;
        Logger logger = DefaultPreferenceStore.logger;
        // Objects.toString yields the text null for a null list. The following logger access
        // throws if the logger is null.
        Objects.toString(list);
        logger.getClass();
        return Unit.INSTANCE;
    }
}
