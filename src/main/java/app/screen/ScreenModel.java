/*
 * Contract for a screen's model: its AppNavigator, a starting NavRoute, a Flow and two StateFlows.
 */
package app.screen;

import app.navigation.NavRoute;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.StateFlow;

public interface ScreenModel {
    AppNavigator getScreenState();

    NavRoute getTheme();

    Flow getIcon();

    StateFlow getPrimaryAction();

    StateFlow getSecondaryAction();
}
