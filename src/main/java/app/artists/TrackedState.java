package app.artists;

import app.accountsync.Repository;
import app.flow12.FlagHolder;
import app.flow12.SettingFlow;
import app.flow12.SharedFlowState;
import app.flow12.SharingPolicy;
import app.flow12.StateFlow;
import app.flow14.FlowPipelineBuilder;
import app.wallpaper3.MappedFlow;

import dispatchers.CoroutineDispatcher;

/**
 * Holds a state flow built from the builder's flow and the repository's shared flow.
 */
public final class TrackedState {

    public final StateFlow stateFlow;

    /**
     * Builds a state flow that maps the data store's shared flow together with the builder's flow.
     */
    public TrackedState(FlowPipelineBuilder repository, Repository dataStore, CoroutineDispatcher dispatcher) {
        SharedFlowState sourceFlow = dataStore.sharedFlow();
        FlowOptions operator = new FlowOptions(3, null, 0);
        StateFlow flow = repository.flow;
        MappedFlow flowTransformation = new MappedFlow(sourceFlow, flow, operator);
        // The builder's setting flow must be a SettingFlow or this cast throws; its current value
        // seeds the state flow so collectors see a value before any emission.
        SettingFlow settingFlow = (SettingFlow) flow.settingFlow;
        this.stateFlow = FlagHolder.toStateFlow(flowTransformation, dispatcher, SharingPolicy.policy, settingFlow.getValue());
    }
}
