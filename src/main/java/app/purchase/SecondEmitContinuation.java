/*
 * Continuation used when SwitchingCollector.emit suspends. Resuming saves the incoming result, ORs
 * the sign bit into label to mark re-entry, and hands itself back to emit along with a null value.
 */
package app.purchase;

import action.search.loader.SwitchingCollector;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SecondEmitContinuation extends ContinuationImpl {

    public Object result;
    public int label;
    public final SwitchingCollector emitter;

    public SecondEmitContinuation(SwitchingCollector switchingCollector, Continuation continuation) {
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
