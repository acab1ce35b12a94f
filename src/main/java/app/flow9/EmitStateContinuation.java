/*
 * Saved frame for resuming StateCollector.emit. It holds the resumed result, a label word and the
 * owning collector.
 */
package app.flow9;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitStateContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final StateCollector owner;

    public EmitStateContinuation(StateCollector stateCollector, Continuation continuation2) {
        super(continuation2);
        this.owner = stateCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit tells emit that this frame is resuming, not starting fresh.
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
