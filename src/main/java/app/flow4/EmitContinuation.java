/*
 * Continuation for a suspended SwitchingCollector.emit call. On resumption it keeps the incoming
 * result and flags label's top bit. It then calls emit again with a null value and itself as the
 * continuation.
 */
package app.flow4;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import action.search.loader.SwitchingCollector;

public final class EmitContinuation extends ContinuationImpl {

    public Object result;
    public int label;
    public final SwitchingCollector emitter;

    public EmitContinuation(SwitchingCollector switchingCollector, Continuation continuation) {
        super(continuation);
        this.emitter = switchingCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label = this.label | Integer.MIN_VALUE;
        return emitter.emit(null, this);
    }
}
