/*
 * Saves the state of a suspended SwitchingCollector.emit call. When the coroutine machinery
 * resumes it, invokeSuspend stores the result and calls emit again with this continuation, so emit
 * can pick up where it stopped.
 */
package action.search.loader;

public final class EmitContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public int resultState;

    public Object result;

    public final SwitchingCollector owner;

    public EmitContinuation(SwitchingCollector owner, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // flag the continuation as resumed before re-entering emit
        this.resultState |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
