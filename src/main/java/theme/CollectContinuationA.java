/*
 * Saved state for a suspended SwitchingCollector.emit call. invokeSuspend stores the result, sets
 * the label's sign bit and calls emit again with this continuation, so the pending call resumes.
 */
package theme;

import action.search.loader.SwitchingCollector;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CollectContinuationA extends ContinuationImpl {
	public Object result;
	public int label;
	public final SwitchingCollector collector;

	public CollectContinuationA(SwitchingCollector collector1, Continuation completion) {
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
