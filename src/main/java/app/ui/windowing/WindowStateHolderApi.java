package app.ui.windowing;

import app.flow12.D0_2;

/**
 * Write side for window bar state, plus read access to the frame and the state flow.
 */
public interface WindowStateHolderApi {
    void setStatusBarHeight(long height);

    WindowFrame getWindowState();

    void setVisible(Boolean isVisible);

    D0_2 getStateFlow();


    void setNavigationBarHeight(long height);
}
