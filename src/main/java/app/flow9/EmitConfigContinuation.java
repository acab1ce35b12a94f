/*
 * Saved frame for resuming KindedFlowCollector.emit. It holds the resumed result, a label word and
 * the collector that owns it.
 */
package app.flow9;

import kotlin.coroutines.Continuation;

import app.flow2.KindedFlowCollector;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitConfigContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final KindedFlowCollector owner;

    public EmitConfigContinuation(KindedFlowCollector kindedFlowCollector, Continuation continuation2) {
        super(continuation2);
        this.owner = kindedFlowCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit lets emit tell a resumption of this frame from a fresh call.
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
