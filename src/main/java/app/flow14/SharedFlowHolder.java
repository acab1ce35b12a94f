/*
 * Holds the single shared flow that getFlow returns to every caller.
 */
package app.flow14;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

public final class SharedFlowHolder implements FlowProvider {
    /**
     * No replay and no buffer: emit suspends until current subscribers take the value, and values
     * emitted while there are no subscribers are lost.
     */
    public final SharedFlow flow = SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND);

    @Override // app.flow14.FlowProvider
    public final SharedFlow getFlow() {
        return this.flow;
    }
}
