/*
 * A two-argument suspend lambda that turns a ConfigValueSource into a search flow. invoke clones
 * it through create with the argument and runs the clone at once. invokeSuspend then wraps a new
 * SearchFlowImpl for that source and the stored manager in a FlowAdapter, without suspending.
 */
package app.flow2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import app.adapt.FlowAdapter;
import kotlin.Unit;

public final class SearchLambda extends SuspendLambda implements Function2<Object, Object, Object>
{
    public Object value;
    public final SearchQueryManager manager;

    public SearchLambda(final SearchQueryManager manager, Continuation completion) {
        super(2, completion);
        this.manager = manager;
    }

    @Override
    public final Continuation create(Object o, Continuation completion) {
        final SearchLambda lambda = new SearchLambda(this.manager, completion);
        lambda.value = o;
        return (Continuation)lambda;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        return ((SearchLambda)this.create((Object)((ConfigValueSource)object),(Continuation)object2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if a failed result was passed in. The cast below relies on value having been
        // set by create, and a non-ConfigValueSource argument fails in invoke.
        kotlin.ResultKt.throwOnFailure(result);
        final ConfigValueSource keyword = (ConfigValueSource)this.value;

        SearchFlowImpl implementation = new SearchFlowImpl(keyword, manager, (Continuation)null);
        return new FlowAdapter(implementation);
    }
}
