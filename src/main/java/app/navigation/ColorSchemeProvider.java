/*
 * Exposes the current color scheme as a StateFlow that callers can collect.
 */
package app.navigation;

import kotlinx.coroutines.flow.StateFlow;

public interface ColorSchemeProvider {
    StateFlow getColorScheme();
}
