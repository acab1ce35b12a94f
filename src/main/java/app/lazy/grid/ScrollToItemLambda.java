/*
 * Suspend block that snaps a ScrollSnapshot to a given item index and offset; GridScrollAdapter
 * passes it to scroll. create copies index and offset into a fresh instance for each continuation,
 * and invoke runs that copy at once.
 */
package app.lazy.grid;

import gestures.CoroutineScope;

import app.render4.ResultKt;

import common.ushort.Unit;

import intrinsics.CoroutineSingletons;

import continuations.SuspendLambda;

import functions.Function2;

import coroutines.Continuation2;

public final class ScrollToItemLambda extends SuspendLambda implements Function2 {

    public final ScrollSnapshot state;

    public final int index;

    public final int offset;

    public ScrollToItemLambda(ScrollSnapshot state, int index, int offset, Continuation2 continuation) {
        super(2, continuation);
        this.state = state;
        this.index = index;
        this.offset = offset;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation) {
        return new ScrollToItemLambda(this.state, this.index, this.offset, continuation);
    }

    @Override // functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        ScrollToItemLambda lambda = (ScrollToItemLambda) create((CoroutineScope) obj, (Continuation2) obj2);
        Unit unit = Unit.INSTANCE;
        // The result of invokeSuspend is dropped, so invoke always returns Unit.
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the incoming value is a failure result, its exception is rethrown before any snapping
        // happens.
        ResultKt.throwOnFailure(obj);
        this.state.snapToItem(this.index, this.offset);
        return Unit.INSTANCE;
    }
}
