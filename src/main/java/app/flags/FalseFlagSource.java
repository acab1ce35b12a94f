package app.flags;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * Always reports false; the flow is one static instance shared by every caller.
 */
public final class FalseFlagSource implements FlagSource {
    public static final FalseFlagSource INSTANCE = new FalseFlagSource();
    public static final MutableStateFlow falseFlow = StateFlowKt.MutableStateFlow(Boolean.FALSE);

    @Override
    public MutableStateFlow stateFlow() {
        return falseFlow;
    }
}
