/*
 * Wraps a MutableStateFlow and forwards each collection to it through a SearchResultCollector
 * bound to the owning SearchSourceState. Index 0 uses collector mode 1, and any other index uses
 * mode 2.
 */
package app.flow2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class MergedFlow implements Flow {

	public final int index;
	public final kotlinx.coroutines.flow.MutableStateFlow upstream;
	public final SearchSourceState owner;

	public MergedFlow(kotlinx.coroutines.flow.MutableStateFlow sharedFlowState, SearchSourceState owner, int index) {
		this.index = index;
		this.upstream = sharedFlowState;
		this.owner = owner;
	}

	@Override
	public Object collect(FlowCollector flowCollector, Continuation continuation2) {
		switch (this.index) {
			case 0:
				this.upstream.collect(new SearchResultCollector(flowCollector, this.owner, 1),
						continuation2);
				// Collecting a state flow never completes normally, so the result is not inspected
				// and the suspension marker is returned directly.
				return CoroutineSingletons.COROUTINE_SUSPENDED;
			default:
				this.upstream.collect(
						new SearchResultCollector(flowCollector, this.owner, 2), continuation2);
				return CoroutineSingletons.COROUTINE_SUSPENDED;
		}
	}
}
