package app.flow9;

import coroutines.Continuation2;
import continuations.ContinuationImpl;
import account.ProfileCollector;

public final class EmitContinuationU extends ContinuationImpl {

    public final ProfileCollector collector;
    public Object result;
    public int label;

    public EmitContinuationU(ProfileCollector collector, Continuation2 continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks a resumed call so emit reuses this frame; the null argument
        // is ignored on resume.
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
