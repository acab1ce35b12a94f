/*
 * Merges the data store's primary flow with the tracking store's flow through a FlowOptions
 * combine transform, and shares the result eagerly on a new scope from the given dispatcher,
 * starting from the tracking store's current value.
 */
package app.artists;

import app.accountsync.Repository;
import app.flow12.SettingFlow;
import app.tracking.TrackingStore;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.SharingStarted;
import kotlinx.coroutines.flow.StateFlow;

/**
 * Holds a state flow built from the builder's flow and the repository's shared flow.
 */
public final class TrackedState {

    public final StateFlow stateFlow;

    public TrackedState(TrackingStore repository, Repository dataStore, CoroutineDispatcher dispatcher) {
        Flow sourceFlow = dataStore.getPrimaryFlow();
        FlowOptions operator = new FlowOptions(3, null, 0);
        StateFlow flow = repository.flow;
        Flow flowTransformation = FlowKt.combine(sourceFlow, flow, operator);
        // Throws ClassCastException unless the tracking store's flow is a SettingFlow.
        SettingFlow settingFlow = (SettingFlow) flow;
        this.stateFlow = FlowKt.stateIn(flowTransformation, CoroutineScopeKt.CoroutineScope(dispatcher), SharingStarted.Companion.getEagerly(), settingFlow.getValue());
    }
}
