/*
 * Continuation for SwitchingCollector.emit. When a suspended emit resumes, invokeSuspend stores
 * the resumed value in result and marks label. It then calls emit again, passing this object, so
 * emit can continue from its saved state.
 */
package app.flow5;

import action.search.loader.SwitchingCollector;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuation2 extends ContinuationImpl {
    public Object result;
    public int label;
    public final SwitchingCollector this$0;

    public EmitContinuation2(SwitchingCollector switchingCollector, Continuation continuation) {
        super(continuation);
        this.this$0 = switchingCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flags the continuation as resumed
        this.label |= Integer.MIN_VALUE;
        return this.this$0.emit(null, this);
    }
}
