/*
 * Bundles a ResultHolder, a dispatcher, two SettingFlow wrappers over MutableStateFlows that start
 * at null, and an event SharedFlow.
 */
package flow;

import kotlinx.coroutines.CoroutineDispatcher;
import app.flow.session.ConnectivityMonitor;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;
import kotlinx.coroutines.flow.StateFlowKt;
import app.flow12.SettingFlow;

public final class StateFlowHolder {
    public final CoroutineDispatcher dispatcher;
    public final MutableSharedFlow eventChannel;
    public final SettingFlow stateA;
    public final SettingFlow stateB;
    public final ResultHolder viewModel;

    public StateFlowHolder(ResultHolder viewModel, ConnectivityMonitor monitor, CoroutineDispatcher dispatcher) {
        this.viewModel = viewModel;
        this.dispatcher = dispatcher;
        this.stateA = new SettingFlow(StateFlowKt.MutableStateFlow(null));
        this.stateB = new SettingFlow(StateFlowKt.MutableStateFlow(null));
        // With no replay and no extra buffer under SUSPEND, each emit waits until every current
        // subscriber takes the value. A value emitted while there are no subscribers is dropped.
        this.eventChannel = SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND);
    }
}
