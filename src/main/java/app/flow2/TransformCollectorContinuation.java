/*
 * Represents an emit on a SwitchingCollector that is waiting to resume. When invoked, it keeps the
 * resumed value, sets the sign bit of state, and re-enters that collector's emit, passing itself
 * as the continuation.
 */
package app.flow2;

import app.flow9.SwitchingCollector;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class TransformCollectorContinuation extends ContinuationImpl {

	public final SwitchingCollector collector;
	public Object result;
	public int state;

	public TransformCollectorContinuation(SwitchingCollector switchingCollector, Continuation continuation2) {
		super(continuation2);
		this.collector = switchingCollector;
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		this.result = obj;
		this.state |= Integer.MIN_VALUE;
		return this.collector.emit(null, this);
	}
}
