/*
 * Saved frame for resuming SwitchingCollector.emit. It keeps the resumed result, a label word and
 * the collector it belongs to.
 */
package app.flow9;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitTokenContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final SwitchingCollector owner;

    public EmitTokenContinuation(SwitchingCollector switchingCollector, Continuation continuation2) {
        super(continuation2);
        this.owner = switchingCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit makes the re-entered emit treat this as a resumption.
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
