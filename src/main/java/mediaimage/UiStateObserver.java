/*
 * Suspend lambda over a LoadState. invoke creates a fresh instance holding the state and resumes
 * it with Unit. The resumed step rethrows a failed resume result, converts the state to a string,
 * touches the repository log and returns Unit.
 */
package mediaimage;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;

import loading.LoadState;

import kotlin.jvm.functions.Function2;

import java.util.Objects;

import kotlin.Unit;

public final class UiStateObserver extends SuspendLambda implements Function2 {
    public Object value;

    public UiStateObserver(int i, Continuation continuation) {
        super(i, continuation);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        UiStateObserver uiStateObserver = new UiStateObserver(2, continuation);
        uiStateObserver.value = obj;
        return uiStateObserver;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // An argument that is not a LoadState fails the cast with ClassCastException. A null
        // passes the cast, and Objects.toString later turns it into "null".
        return ((UiStateObserver) create((LoadState) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        LoadState loadState = (LoadState) this.value;
        Objects.toString(loadState);
        MediaImageRepository.LOG.getClass();
        return Unit.INSTANCE;
    }
}
