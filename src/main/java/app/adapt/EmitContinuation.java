/*
 * Continuation for SwitchingCollector.emit. Resuming saves the incoming value, sets the sign bit
 * of state while keeping its lower bits, and calls emit again with a null value and this object.
 */
package app.adapt;

import action.search.loader.SwitchingCollector;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuation extends ContinuationImpl {
    public Object value;
    public int state;
    public final SwitchingCollector emitter;

    public EmitContinuation(SwitchingCollector collector, Continuation continuation) {
        super(continuation);
        this.emitter = collector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        this.state |= Integer.MIN_VALUE;
        return this.emitter.emit(null, this);
    }
}
