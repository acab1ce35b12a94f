/*
 * Continuation for a suspended FlowCollector emit. When resumed it stores the result and sets the
 * sign bit of state, so the next call is seen as a resume rather than a fresh emit. It then calls
 * emit on the same collector again, passing itself.
 */
package dashboard;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlinx.coroutines.flow.FlowCollector;

public final class EmitContinuation extends ContinuationImpl {

    public Object result;

    public int state;

    public final FlowCollector source;

    public EmitContinuation(final FlowCollector source, final Continuation $completion) {
        super($completion);
        this.source = source;
    }

    @Override
    public Object invokeSuspend(final Object $result) {
        this.result = $result;
        this.state |= Integer.MIN_VALUE;
        return source.emit(null, this);
    }

}
