/*
 * Supplies a window's visibility flow and its frame flow to state holders.
 */
package app.ui.windowing;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;

public interface WindowStateSource {
    MutableStateFlow getVisibleState();

    StateFlow getFrameState();
}
