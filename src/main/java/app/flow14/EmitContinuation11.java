/*
 * Suspension frame for ConfigFlowEmitter.emit, built on Kotlin's ContinuationImpl: when resumed it
 * stores the result and calls emit again with itself to continue.
 */
package app.flow14;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class EmitContinuation11 extends ContinuationImpl
{
    public Object result;
    public int label;
    public final ConfigFlowEmitter target;

    public EmitContinuation11(ConfigFlowEmitter target, Continuation completion) {
        super(completion);
        this.target = target;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        this.result = o;
        // The sign bit of label flags a resume to emit.
        label |= Integer.MIN_VALUE;
        return target.emit(null, this);
    }

}
