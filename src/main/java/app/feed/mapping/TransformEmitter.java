/*
 * Continuation frame for ConfigValueCollector.emit. It keeps the resume result and state label,
 * and on resumption calls emit again with itself so the suspended emit continues from its saved
 * step instead of starting afresh.
 */
package app.feed.mapping;

import app.flow.ConfigValueCollector;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class TransformEmitter extends ContinuationImpl {
    public final ConfigValueCollector collector;
    public int label;
    public Object result;

    public TransformEmitter(ConfigValueCollector configValueCollector, Continuation completion) {
        super(completion);
        this.collector = configValueCollector;
    }

    public final Object invokeSuspend(Object result) {
        this.result = result;
        // sign bit marks this continuation as resumed
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
