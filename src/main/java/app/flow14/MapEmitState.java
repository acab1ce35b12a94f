/*
 * Stores the state of a suspended ConfigValueCollector emit so the coroutine can resume it: the
 * result arrives in invokeSuspend, is saved here, and emit runs again with this object.
 */
package app.flow14;

import app.flow.ConfigValueCollector;
import continuations.ContinuationImpl;
import coroutines.Continuation;

public final class MapEmitState extends ContinuationImpl {
    public final ConfigValueCollector map;
    public Object result;
    public int label;

    public MapEmitState(ConfigValueCollector configValueCollector, Continuation continuation) {
        super(continuation);
        this.map = configValueCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks the call as a resume.
        this.label |= Integer.MIN_VALUE;
        ConfigValueCollector configValueCollector = this.map;
        return configValueCollector.emit(null, this);
    }
}
