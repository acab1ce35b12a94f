/*
 * Contract for holding system bar state: setters for the bar heights and visibility, a query for
 * the current frame, and the flow that carries the bar state.
 */
package app.ui.windowing;

import kotlinx.coroutines.flow.MutableStateFlow;

public interface WindowStateHolderApi {
    void setStatusBarHeight(long height);

    WindowFrame getWindowState();

    void setVisible(Boolean isVisible);

    MutableStateFlow getStateFlow();


    void setNavigationBarHeight(long height);
}
