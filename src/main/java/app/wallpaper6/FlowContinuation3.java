/*
 * A third continuation for SwitchingFlowCollector.emit. It saves the resumed outcome in result and
 * hands itself back to emit.
 */
package app.wallpaper6;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import app.flow12.SwitchingFlowCollector;

public final class FlowContinuation3 extends ContinuationImpl {
    public final SwitchingFlowCollector owner;
    public int label;
    public Object result;

    public FlowContinuation3(SwitchingFlowCollector owner, Continuation channelContinuation) {
        super(channelContinuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The high bit is forced on, so label 3 becomes -2147483645, while emit receives a null
        // element.
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
