/*
 * Flag source whose flow starts at true, with a separate flow for each instance.
 */
package app.flags;

import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class TrueFlagSource implements FlagSource {
    public final StateFlow trueFlow = StateFlowKt.MutableStateFlow(Boolean.TRUE);

    @Override
    public StateFlow stateFlow() {
        return this.trueFlow;
    }
}
