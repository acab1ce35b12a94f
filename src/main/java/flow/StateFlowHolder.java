package flow;

import app.coroutine.internal.CoroutineDispatcher;
import app.flow.session.ConnectivityMonitor;
import app.flow12.CollectionsContinuation;
import app.flow12.FlagHolder;
import app.flow12.SettingFlow;

/**
 * Both states start null and are never seeded here. The monitor argument is not stored.
 */
public final class StateFlowHolder {
    public final CoroutineDispatcher dispatcher;
    public final CollectionsContinuation eventChannel;
    public final SettingFlow stateA;
    public final SettingFlow stateB;
    public final ResultHolder viewModel;

    public StateFlowHolder(ResultHolder viewModel, ConnectivityMonitor monitor, CoroutineDispatcher dispatcher) {
        this.viewModel = viewModel;
        this.dispatcher = dispatcher;
        this.stateA = FlagHolder.create(null);
        this.stateB = FlagHolder.create(null);
        // In the $default call, mask 7 sets the low three bits, so defaults are used for the first
        // three arguments.
        this.eventChannel = FlagHolder.createChannel$default(0, 0, null, 7);
    }
}
