package app.ui.windowing;

import app.flow12.D0_2;
import app.flow12.q0_2;

/**
 * Does-nothing holder: setters drop their input and reads return fixed defaults.
 */
public final class NoOpWindowState implements WindowStateHolderApi{
    public static final NoOpWindowState instance = new NoOpWindowState();
    /**
     * One shared flow that no method here ever writes, so it stays at SystemBarColors.Default.
     */
    public static final D0_2 defaultStateFlow = q0_2.c(SystemBarColors.Default);

    @Override
    public void setStatusBarHeight(long height) {
    }

    @Override
    public WindowFrame getWindowState() {
        // Always reports the zero frame, whatever the real window.
        WindowFrame frame = WindowFrame.Zero;
        return frame;
    }

    @Override
    public void setVisible(Boolean isVisible) {
    }

    @Override
    public D0_2 getStateFlow() {
        return defaultStateFlow;
    }

    @Override
    public void setNavigationBarHeight(long height) {
    }
}
