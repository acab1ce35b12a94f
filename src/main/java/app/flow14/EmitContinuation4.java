/*
 * Suspension frame for ConfigValueCollector.emit: when resumed it stores the result and calls emit
 * again with itself, so the suspended emit continues from this frame.
 */
package app.flow14;

import app.coroutines.BaseContinuation;
import app.coroutines.Continuation2;
import app.flow.ConfigValueCollector;

public final class EmitContinuation4 extends BaseContinuation
{
    public Object result;
    public int label;
    public final ConfigValueCollector target;

    public EmitContinuation4(ConfigValueCollector target, Continuation2 completion) {
        super(completion);
        this.target = target;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        this.result = o;
        // The sign bit of label flags a resume to emit.
        label |= Integer.MIN_VALUE;
        return target.emit(null, this);
    }

}
