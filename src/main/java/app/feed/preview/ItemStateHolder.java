/*
 * Keeps the latest feed scroll state. A callback flow built from PreviewFlowCollector yields
 * update events, and each event is mapped to its last scroll state. stateIn shares the result in
 * the given scope, collecting eagerly and starting from null until the first event arrives.
 */
package app.feed.preview;

import action.search.loader.EmitAdapter;

import app.feed.FeedScrollState;
import app.feed.FeedScrollStateWrapper;
import app.feed.UpdateLastScrollStateEvent;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.SharingStarted;
import kotlinx.coroutines.flow.StateFlow;

import kotlinx.coroutines.CoroutineScope;

public final class ItemStateHolder {
    public EmitAdapter currentState;
    public final StateFlow stateFlow;

    public ItemStateHolder(CoroutineScope appScope) {
        Flow flow = FlowKt.callbackFlow(new PreviewFlowCollector(this, null));
        this.stateFlow = FlowKt.stateIn(FlowKt.map(flow, (event, continuation) -> ((UpdateLastScrollStateEvent) event).getLastScrollState()), appScope, SharingStarted.Companion.getEagerly(), null);
    }

    /**
     * Pairs the current flow value, null before any event, with currentState, which stays null
     * until something assigns it.
     */
    public final FeedScrollStateWrapper snapshot() {
        return new FeedScrollStateWrapper((FeedScrollState) this.stateFlow.getValue(), this.currentState);
    }
}
