/*
 * Keeps the suspended state of a ConfigFlowEmitter emit call; on resume it saves the value into
 * result, marks label with its top bit, and re-enters emit, passing null and itself.
 */
package app.flow14;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class PagerEmitState extends ContinuationImpl {
    public final ConfigFlowEmitter pager;
    public Object result;
    public int label;

    public PagerEmitState(ConfigFlowEmitter configFlowEmitter, Continuation continuation) {
        super(continuation);
        this.pager = configFlowEmitter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        ConfigFlowEmitter configFlowEmitter = this.pager;
        return configFlowEmitter.emit(null, this);
    }
}
