package app.ui.windowing;

import app.flow12.B0_2;
import app.flow12.D0_2;

/**
 * Supplies visibility and frame state that window holders read from.
 */
public interface WindowStateSource {
    D0_2 getVisibleState();

    B0_2 getFrameState();
}
