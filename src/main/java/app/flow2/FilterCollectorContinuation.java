/*
 * Carries the suspended state of a SwitchingCollector emit. On resumption it saves the incoming
 * value, flags state by setting its sign bit, and calls that collector's emit again with itself.
 */
package app.flow2;

import app.flow9.SwitchingCollector;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FilterCollectorContinuation extends ContinuationImpl {

	public final SwitchingCollector collector;
	public Object result;
	public int state;

	public FilterCollectorContinuation(SwitchingCollector collector, Continuation continuation) {
		super(continuation);
		this.collector = collector;
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		this.result = obj;
		this.state |= Integer.MIN_VALUE;
		return this.collector.emit(null, this);
	}
}
