package app.navigation;

import app.flow12.SharedFlowState;

public interface ColorSchemeProvider {
    /**
     * Exposes the scheme as a shared flow state so observers see later changes.
     */
    SharedFlowState getColorScheme();
}
