/*
 * Holds the resume state of a suspended FlowTransformCollector.emit call. invokeSuspend saves the
 * result, flags label with its sign bit and re-enters emit with a null value and this
 * continuation.
 */
package app.home.onboarding;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import app.transform.FlowTransformCollector;

public final class LikedContinuation extends ContinuationImpl {

    public Object result;

    public int label;

    public final FlowTransformCollector collector;

    public LikedContinuation(FlowTransformCollector flowTransformCollector, Continuation completion) {
        super(completion);
        this.collector = flowTransformCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
