package app.flows;

import app.flow2.KindedFlowCollector;

/**
 * Continuation that resumes the collector's emit after a suspension.
 */
public final class EmitContinuation extends continuations.ContinuationBase {
    public int label;
    public final KindedFlowCollector collector;
    public Object result;

    public EmitContinuation(KindedFlowCollector flowCollector, helpers.Continuation2 continuation) {
        super(continuation);
        this.collector = flowCollector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of the label, then re-enters emit with this continuation
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
