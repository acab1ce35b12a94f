/*
 * Contract for asking whether back navigation is possible and for applying a ConfigUpdate.
 */
package app.flow5;

import app.navigation.ConfigUpdate;

public interface Navigator {
    boolean canNavigateBack();

    void navigate(ConfigUpdate configUpdate, boolean z);
}
