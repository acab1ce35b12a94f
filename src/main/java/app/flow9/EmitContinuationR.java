/*
 * Suspension frame for ProfileMapper.emit that stores the resumed result and label, then calls
 * emit again with itself.
 */
package app.flow9;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import account.ProfileMapper;

public final class EmitContinuationR extends ContinuationImpl {

    public final ProfileMapper collector;
    public Object result;
    public int label;

    public EmitContinuationR(ProfileMapper collector, Continuation continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit flags a resumption, so emit continues from this frame instead of making a
        // new one.
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
