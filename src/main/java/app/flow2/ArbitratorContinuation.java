/*
 * Holds the suspended state of a SearchResultCollector emit call. When resumed, it records the
 * value, sets the sign bit of state and re-enters that collector's emit with itself.
 */
package app.flow2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ArbitratorContinuation extends ContinuationImpl {

	public final SearchResultCollector owner;
	public Object result;
	public int state;

	public ArbitratorContinuation(SearchResultCollector searchResultCollector, Continuation continuation2) {
		super(continuation2);
		this.owner = searchResultCollector;
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		this.result = obj;
		// The sign bit is set on the existing state value rather than replacing it, so emit can
		// read both the flag and the earlier bits.
		this.state |= Integer.MIN_VALUE;
		return this.owner.emit(null, this);
	}
}
