/*
 * Fallback window state source shared through a single static instance. Visibility is one static
 * flow that starts at true, and the frame is always WindowFrame.Zero.
 */
package app.ui.windowing;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class DefaultWindowStateSource implements WindowStateSource {
    public static final DefaultWindowStateSource instance = new DefaultWindowStateSource();
    public static final MutableStateFlow defaultState = StateFlowKt.MutableStateFlow(Boolean.TRUE);

    @Override
    public MutableStateFlow getVisibleState() {
        return defaultState;
    }

    /**
     * Each call builds a new flow holding WindowFrame.Zero; nothing here ever updates it.
     */
    @Override
    public StateFlow getFrameState() {
        return StateFlowKt.MutableStateFlow(WindowFrame.Zero);
    }
}
