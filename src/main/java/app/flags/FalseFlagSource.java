/*
 * Flag source backed by one static flow that starts at false, so every caller gets the same flow
 * object.
 */
package app.flags;

import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class FalseFlagSource implements FlagSource {
    public static final FalseFlagSource INSTANCE = new FalseFlagSource();
    public static final StateFlow falseFlow = StateFlowKt.MutableStateFlow(Boolean.FALSE);

    @Override
    public StateFlow stateFlow() {
        return falseFlow;
    }
}
