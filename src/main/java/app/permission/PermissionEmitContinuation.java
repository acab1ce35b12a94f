/*
 * Keeps the suspended state of FlowTransformCollector.emit (its resume label, last result and
 * collector) so that emit can carry on after a suspension.
 */
package app.permission;

import app.transform.FlowTransformCollector;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PermissionEmitContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final FlowTransformCollector collector;

    public PermissionEmitContinuation( FlowTransformCollector flowTransformCollector, Continuation continuation ) {
        super( continuation );
        this.collector = flowTransformCollector;
    }

    @Override
    public final Object invokeSuspend( Object obj ) {
        this.result = obj;
        // sign bit marks the continuation as resumed
        this.label = this.label | Integer.MIN_VALUE;
        FlowTransformCollector flowTransformCollector = this.collector;
        return flowTransformCollector.emit( null, this );
    }
}
