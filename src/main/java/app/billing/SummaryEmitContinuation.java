/*
 * Continuation state for a suspended SwitchingCollector.emit call. result keeps what the coroutine
 * resumed with. invokeSuspend sets label's top bit to mark a resumption, then re-enters emit with
 * this object and a null value.
 */
package app.billing;

import action.search.loader.SwitchingCollector;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SummaryEmitContinuation extends ContinuationImpl {

    public Object result;
    public int label;
    public final SwitchingCollector emitter;

    public SummaryEmitContinuation(SwitchingCollector switchingCollector, Continuation continuation) {
        super(continuation);
        this.emitter = switchingCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label = this.label | Integer.MIN_VALUE;
        return emitter.emit(null, this);
    }
}
