/*
 * Saved state for a suspended KindedFlowCollector.emit call. invokeSuspend stores the result, sets
 * the label's sign bit and calls emit again with this continuation to resume it.
 */
package theme;

import app.flow2.KindedFlowCollector;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CollectContinuationC extends ContinuationImpl {
	public Object result;
	public int label;
	public final KindedFlowCollector collector;

	public CollectContinuationC(KindedFlowCollector collector1, Continuation completion) {
		super(completion);
		this.collector = collector1;
	}

	@Override
	public final Object invokeSuspend(Object result) {
		this.result = result;
		this.label |= Integer.MIN_VALUE;
		Object result2 = this.collector.emit(null, this);
		return result2;
	}
}
