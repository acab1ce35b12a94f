/*
 * Suspension state for FadeFlowMapper.emit. invokeSuspend stores the resumed value, marks label as
 * resumed, and calls emit again with this object so emit can continue from label.
 */
package app.image.stream;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuation extends ContinuationImpl {

    public Object result;
    public int label;

    public final FadeFlowMapper collector;

    public EmitContinuation(FadeFlowMapper collector, Continuation continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        // Sign bit tells emit that this call is a resumption.
        this.label |= 0x80000000;
        return collector.emit(null, this);
    }
}
