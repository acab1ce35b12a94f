/*
 * Holds two flows. One is a shared flow with no replay and no buffer, whose SUSPEND policy makes
 * emitters wait for subscribers; the other is a state flow starting at null.
 */
package app.flow6;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.SharedFlowKt;
import kotlinx.coroutines.flow.StateFlowKt;

public final class FlowHolder {

    public final MutableSharedFlow stateFlow = SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND);

    public final MutableStateFlow eventFlow = StateFlowKt.MutableStateFlow(null);
}
