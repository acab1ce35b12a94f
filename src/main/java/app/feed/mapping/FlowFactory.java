package app.feed.mapping;

import app.flow5.ModeFlow;

import app.flow12.q0_2;
import app.flow12.t0_2;
import app.flow12.v0_2;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.flow.StateFlow;

/**
 * Lazy factory for ViewModelState's streams; kind picks which flow to build, and an unknown kind
 * falls to default.
 */
public final class FlowFactory implements Function0 {
    public final int kind;
    public final ViewModelState model;

    public FlowFactory(ViewModelState viewModelState, int kind) {
        this.kind = kind;
        this.model = viewModelState;
    }

    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ViewModelState viewModelState = this.model;
                MapFlow mapFlow = new MapFlow((StateFlow) viewModelState.sharedState.getValue(), viewModelState, 2);
                v0_2 startPolicy = t0_2.a;
                yh.v_2 emptyConfig = yh.v_2.a;
                // Only kind 0 is shared through the model's scope; the other kinds return cold
                // flows that rerun per collector.
                return q0_2.A(mapFlow, viewModelState.dispatcher, startPolicy, emptyConfig);
            case 1:
                // Content and event flows derive from uiState via ModeFlow with modes 15 and 14.
                return new ModeFlow(this.model.uiState(), 15);
            case 2:
                return new ModeFlow(this.model.uiState(), 14);
            case 3:
                ViewModelState viewModelState2 = this.model;
                return new MapFlow((StateFlow) viewModelState2.sharedState.getValue(), viewModelState2, 0);
            default:
                ViewModelState viewModelState3 = this.model;
                StateFlow upstream = (StateFlow) viewModelState3.sharedState.getValue();
                int mask = 5 ^ 1;
                // Default (kind 4) maps sharedState with MapFlow mode 1; mask is unused.
                return new MapFlow(upstream, viewModelState3, 1);
        }
    }
}
