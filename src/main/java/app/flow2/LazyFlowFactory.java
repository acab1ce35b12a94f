package app.flow2;

import kotlin.jvm.functions.Function0;
import java.util.ArrayList;
import java.util.List;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

/**
 * Builds a flow on demand for a SearchSourceState, chosen by index.
 */
public final class LazyFlowFactory implements Function0 {

	public final int index;
	public final TrackingRepository owner;

	public LazyFlowFactory(TrackingRepository searchSourceState, int index) {
		this.index = index;
		this.owner = searchSourceState;
	}

	@Override
	public Object invoke() {
		switch (this.index) {
			case 0:
				// Index 0 combines the owner's three flows in that fixed order; reordering changes
				// what the combiner receives.
				return FlowKt.combine(this.owner.summaries,
						this.owner.refresh, this.owner.details, (first, second, third, continuation) -> {
							// What is picked in the three lists makes the request.
							final var picks = new ArrayList<Object>();
							for (final Object list : new Object[]{first, second, third}) {
								picks.addAll((List<?>) list);
							}
							return new CollectionsRequest(picks);
						});
			default:
				// Any other index forces the owner's lazy results and collects them through
				// SearchResultCollector mode 0.
				final var flow = (Flow) this.owner.lazyRequests.getValue();
				return (Flow) (collector, continuation) -> flow.collect(new SearchResultCollector(collector, this.owner, 0), continuation);
		}
	}
}
