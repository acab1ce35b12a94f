/*
 * Resume frame for ProtoWriter.emit, keeping the result and label, and re-entering emit with
 * itself.
 */
package app.flow9;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuationO extends ContinuationImpl {

    public final ProtoWriter collector;
    public Object result;
    public int label;

    public EmitContinuationO(ProtoWriter protoWriter, Continuation continuation) {
        super(continuation);
        this.collector = protoWriter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // With the sign bit set, emit sees a resumption and reuses this frame rather than creating
        // one.
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
