/*
 * Resumes a suspended ConfigValueCollector.emit call. It stores the value it is resumed with, then
 * calls emit again and passes itself in, so emit can read its saved label.
 */
package app.feature;

import app.flow.ConfigValueCollector;

import coroutine.Continuation2;

import continuation.ContinuationImpl;

public final class CollectContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final ConfigValueCollector collector;

    public CollectContinuation(ConfigValueCollector configValueCollector, Continuation2 continuation2) {
        super(continuation2);
        this.collector = configValueCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of the label, which marks this as a resumed call rather than a fresh
        // one.
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
