/*
 * Resumes a suspended FeatureFlowCollector.emit call. It records the resumed result, flags the
 * label and re-enters emit with itself as the continuation.
 */
package app.feature;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CollectorContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final FeatureFlowCollector collector;

    public CollectorContinuation(FeatureFlowCollector featureFlowCollector, Continuation continuation2) {
        super(continuation2);
        this.collector = featureFlowCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit so the label reads as a resumption.
        this.label |= Integer.MIN_VALUE;
        // The value argument is null; the resumed result reaches emit only through this object's
        // result field.
        return this.collector.emit(null, this);
    }
}
