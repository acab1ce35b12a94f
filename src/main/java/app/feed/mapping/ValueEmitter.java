/*
 * Holds the suspended state of SwitchingCollector.emit. It records the resume result, flags its
 * label and passes itself back into emit, which then continues from the saved label rather than
 * running from the top.
 */
package app.feed.mapping;

import app.flow9.SwitchingCollector;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ValueEmitter extends ContinuationImpl {
    public final SwitchingCollector collector;
    public int label;
    public Object result;

    public ValueEmitter(SwitchingCollector switchingCollector, Continuation completion) {
        super(completion);
        this.collector = switchingCollector;
    }

    public final Object invokeSuspend(Object result) {
        this.result = result;
        // sign bit marks this continuation as resumed
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
