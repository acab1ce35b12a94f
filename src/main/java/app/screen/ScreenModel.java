package app.screen;

import app.navigation.Route;
import app.flow12.Flow;
import app.flow12.SharedFlowState;

/**
 * Read-only view of a screen's navigator, route, icon flow and the two action states.
 */
public interface ScreenModel {
    AppNavigator getScreenState();

    Route getTheme();

    Flow getIcon();

    SharedFlowState getPrimaryAction();

    SharedFlowState getSecondaryAction();
}
