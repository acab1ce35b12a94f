/*
 * Layers a SwitchingCollector over a MergedFlow. Collecting this flow collects the owner with the
 * downstream wrapped in SwitchingCollector mode 3 for index 0, or mode 6 for any other index.
 * Values therefore pass through the MergedFlow's SearchResultCollector first and then through the
 * SwitchingCollector.
 */
package app.flow2;

import app.flow9.SwitchingCollector;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class MergedFlowCollector implements Flow {

	public final int index;
	public final MergedFlow owner;

	public MergedFlowCollector(MergedFlow mergedFlow, int index) {
		this.index = index;
		this.owner = mergedFlow;
	}

	@Override
	public Object collect(FlowCollector flowCollector, Continuation continuation2) {
		Object result;
		switch (this.index) {
			case 0:
				result = this.owner.collect(new SwitchingCollector(flowCollector, 3), continuation2);
				if (result != CoroutineSingletons.COROUTINE_SUSPENDED) {
					result = Unit.INSTANCE;
				}
				return result;
			default:
				result = this.owner.collect(new SwitchingCollector(flowCollector, 6), continuation2);
				if (result != CoroutineSingletons.COROUTINE_SUSPENDED) {
					result = Unit.INSTANCE;
				}
				return result;
		}
	}
}
