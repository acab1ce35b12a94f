/*
 * Inert WindowStateHolderApi shared through a static instance. The setters ignore their input,
 * frame queries return WindowFrame.Zero, and the state flow is one static flow that starts at
 * SystemBarColors.Default. Because that flow is static, every caller gets the same object.
 */
package app.ui.windowing;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class NoOpWindowState implements WindowStateHolderApi{
    public static final NoOpWindowState instance = new NoOpWindowState();
    public static final MutableStateFlow defaultStateFlow = StateFlowKt.MutableStateFlow(SystemBarColors.Default);

    @Override
    public void setStatusBarHeight(long height) {
    }

    @Override
    public WindowFrame getWindowState() {
        WindowFrame frame = WindowFrame.Zero;
        return frame;
    }

    @Override
    public void setVisible(Boolean isVisible) {
    }

    @Override
    public MutableStateFlow getStateFlow() {
        return defaultStateFlow;
    }

    @Override
    public void setNavigationBarHeight(long height) {
    }
}
