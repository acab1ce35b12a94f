package app.ui.windowing;

import app.flow12.B0_2;
import app.flow12.D0_2;
import app.flow12.q0_2;

public final class DefaultWindowStateSource implements WindowStateSource {
    /**
     * Shared fallback whose visible state always starts as true.
     */
    public static final DefaultWindowStateSource instance = new DefaultWindowStateSource();
    public static final D0_2 defaultState = q0_2.c(Boolean.TRUE);

    @Override
    public D0_2 getVisibleState() {
        return defaultState;
    }

    @Override
    public B0_2 getFrameState() {
        // Builds a new holder on every call, so callers never share one frame state.
        return q0_2.c(WindowFrame.Zero);
    }
}
