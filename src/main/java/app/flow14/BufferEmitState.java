/*
 * Resume frame for a suspended ConfigValueCollector emit call: it keeps the collector, the resumed
 * result and a state label, and re-enters emit with itself when the coroutine continues.
 */
package app.flow14;

import app.flow.ConfigValueCollector;
import continuations.ContinuationImpl;
import coroutines.Continuation;

public final class BufferEmitState extends ContinuationImpl {
    public final ConfigValueCollector buffer;
    public Object result;
    public int label;

    public BufferEmitState(ConfigValueCollector configValueCollector, Continuation continuation) {
        super(continuation);
        this.buffer = configValueCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the top bit lets emit tell this resume apart from a fresh call.
        this.label |= Integer.MIN_VALUE;
        ConfigValueCollector configValueCollector = this.buffer;
        return configValueCollector.emit(null, this);
    }
}
