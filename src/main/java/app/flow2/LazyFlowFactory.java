package app.flow2;

import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.flow.Flow;

/**
 * Builds a flow on demand for a SearchSourceState, chosen by index.
 */
public final class LazyFlowFactory implements Function0 {

	public final int index;
	public final SearchSourceState owner;

	public LazyFlowFactory(SearchSourceState searchSourceState, int index) {
		this.index = index;
		this.owner = searchSourceState;
	}

	@Override
	public Object invoke() {
		switch (this.index) {
			case 0:
				// Index 0 combines the owner's three flows in that fixed order; reordering changes
				// what the combiner receives.
				return new CombinedFlow(new Flow[]{this.owner.primaryFlow,
						this.owner.secondaryFlow, this.owner.tertiaryFlow}, 2);
			default:
				// Any other index forces the owner's lazy results and wraps them in FlowOperator
				// branch 1.
				final var flow = (Flow) this.owner.lazyResults.getValue();
				return new FlowOperator(1, flow, this.owner);
		}
	}
}
