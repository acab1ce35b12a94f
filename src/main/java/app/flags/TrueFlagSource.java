package app.flags;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * Always reports true; each instance builds its own flow.
 */
public final class TrueFlagSource implements FlagSource {
    public final MutableStateFlow trueFlow = StateFlowKt.MutableStateFlow(Boolean.TRUE);

    @Override
    public MutableStateFlow stateFlow() {
        return this.trueFlow;
    }
}
