/*
 * Turns one MutableStateFlow into several derived flows by choosing, from index, which collector
 * wraps the downstream before the state flow is collected. Indexes 0 to 2 use SwitchingCollector
 * modes 2, 4 and 19, and index 3 uses RelayCollector mode 25. Indexes 4 and 5 use
 * FlowTransformCollector modes 9 and 10.
 */
package app.flow2;

import app.flow9.SwitchingCollector;
import app.relay.RelayCollector;
import app.transform.FlowTransformCollector;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class SharedFlowCollector implements Flow {

	/**
	 * Any value outside 0 to 5, negatives included, falls to the default branch with
	 * FlowTransformCollector mode 13.
	 */
	public final int index;
	public final kotlinx.coroutines.flow.MutableStateFlow upstream;

	public SharedFlowCollector(kotlinx.coroutines.flow.MutableStateFlow sharedFlowState, int index) {
		this.index = index;
		this.upstream = sharedFlowState;
	}

	@Override
	public Object collect(FlowCollector flowCollector, Continuation continuation2) {
		switch (this.index) {
			case 0:
				this.upstream.collect(new SwitchingCollector(flowCollector, 2), continuation2);
				// Collecting a state flow never finishes normally, so every branch ignores the
				// return of collect and hands back the suspension marker.
				return CoroutineSingletons.COROUTINE_SUSPENDED;
			case 1:
				this.upstream.collect(new SwitchingCollector(flowCollector, 4), continuation2);
				return CoroutineSingletons.COROUTINE_SUSPENDED;
			case 2:
				this.upstream.collect(new SwitchingCollector(flowCollector, 19),
						continuation2);
				return CoroutineSingletons.COROUTINE_SUSPENDED;
			case 3:
				this.upstream.collect(new RelayCollector(flowCollector, 25),
						continuation2);
				return CoroutineSingletons.COROUTINE_SUSPENDED;
			case 4:
				this.upstream.collect(new FlowTransformCollector(flowCollector, 9),
						continuation2);
				return CoroutineSingletons.COROUTINE_SUSPENDED;
			case 5:
				this.upstream.collect(new FlowTransformCollector(flowCollector, 10),
						continuation2);
				return CoroutineSingletons.COROUTINE_SUSPENDED;
			default:
				this.upstream.collect(new FlowTransformCollector(flowCollector, 13),
						continuation2);
				return CoroutineSingletons.COROUTINE_SUSPENDED;
		}
	}
}
