/*
 * Resumes a suspended FeatureFlowCollector.emit call in the same way as CollectorContinuation. It
 * keeps the resumed result and a flagged label, then calls emit again with itself.
 */
package app.feature;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CollectorContinuationAlt extends ContinuationImpl {
    public int label;
    public Object result;
    public final FeatureFlowCollector collector;

    public CollectorContinuationAlt(FeatureFlowCollector featureFlowCollector, Continuation continuation2) {
        super(continuation2);
        this.collector = featureFlowCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the label's sign bit, marking the call as a resumption.
        this.label |= Integer.MIN_VALUE;
        FeatureFlowCollector featureFlowCollector = this.collector;
        int i = 1 & 0;
        // Passes null as the value; emit gets the real outcome from the result field set above.
        return featureFlowCollector.emit(null, this);
    }
}
