/*
 * Keeps the paused state of an emit on a SearchResultCollector. Resuming stores the delivered
 * value, sets the sign bit of state, and calls back into the owner's emit with this continuation.
 */
package app.flow2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SearchFlowContinuation extends ContinuationImpl {

	public final SearchResultCollector owner;
	public Object result;
	public int state;

	public SearchFlowContinuation(SearchResultCollector searchResultCollector, Continuation continuation2) {
		super(continuation2);
		this.owner = searchResultCollector;
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		this.result = obj;
		this.state |= Integer.MIN_VALUE;
		return this.owner.emit(null, this);
	}
}
