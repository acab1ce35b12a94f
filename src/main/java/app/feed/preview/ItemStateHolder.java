package app.feed.preview;

import action.search.loader.CollectAdapter;
import action.search.loader.EmitAdapter;

import app.feed.FeedScrollState;
import app.feed.FeedScrollStateWrapper;
import app.flow12.FlagHolder;
import app.flow12.FlowSource;
import app.flow12.SettingFlow;
import app.flow12.StartPolicy;
import app.flow12.StateFlow;

import scopes.AppScope;

/**
 * Exposes feed scroll state as a scope-bound state flow plus the last emitted adapter state.
 */
public final class ItemStateHolder {
    public EmitAdapter currentState;
    public final StateFlow stateFlow;

    public ItemStateHolder(AppScope appScope) {
        FlowSource flow = FlagHolder.buildFlow(new PreviewFlowCollector(this, null));
        // The flow runs in the given scope under the default start policy with a null initial
        // value.
        this.stateFlow = FlagHolder.toStateFlow(new CollectAdapter(flow, 2), appScope, StartPolicy.defaultPolicy, null);
    }

    public final FeedScrollStateWrapper snapshot() {
        // Assumes the state flow's source is a SettingFlow; any other source makes this cast
        // throw.
        return new FeedScrollStateWrapper((FeedScrollState) ((SettingFlow) this.stateFlow.source).getValue(), this.currentState);
    }
}
