/*
 * Resumption frame for KindedFlowCollector.handleUpdate. On resume it stores the result, flags the
 * frame and calls handleUpdate again with itself, while request and owner keep values across the
 * suspension.
 */
package app.download2;

import app.flow2.KindedFlowCollector;

import coroutines.Continuation2;

import continuations.ContinuationImpl;

import app.notification.NotificationRequest;

public final class StateContinuation extends ContinuationImpl {
    public final KindedFlowCollector target;
    public Object result;
    public int stateBits;
    public NotificationRequest request;
    public KindedFlowCollector owner;

    public StateContinuation(KindedFlowCollector target, Continuation2 completion) {
        super(completion);
        this.target = target;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit is set so handleUpdate treats this call as a resume.
        this.stateBits |= Integer.MIN_VALUE;
        return target.handleUpdate(null, this);
    }
}
