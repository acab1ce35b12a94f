/*
 * Continuation for a suspended ConfigValueCollector emit; resuming saves the result, flags the
 * label and calls emit again with this frame as its continuation.
 */
package app.flow14;

import app.flow.ConfigValueCollector;
import continuations.ContinuationImpl;
import coroutines.Continuation;

public final class SampleEmitState extends ContinuationImpl {
    public final ConfigValueCollector sample;
    public Object result;
    public int label;

    public SampleEmitState(ConfigValueCollector configValueCollector, Continuation continuation) {
        super(continuation);
        this.sample = configValueCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        ConfigValueCollector configValueCollector = this.sample;
        int i = 5 >> 0;
        // emit's return value, possibly COROUTINE_SUSPENDED, is passed back unchanged.
        return configValueCollector.emit(null, this);
    }
}
