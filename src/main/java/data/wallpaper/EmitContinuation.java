/*
 * Holds the suspended state of a SwitchingCollector emit call; when the coroutine resumes, it
 * stores the result and calls emit again with itself as continuation.
 */
package data.wallpaper;

import app.flow9.SwitchingCollector;

public final class EmitContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int label;
    public Object result;
    public final SwitchingCollector collector;

    public EmitContinuation(SwitchingCollector collector, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label marks this object as a resumed frame, so emit continues
        // from it.
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
