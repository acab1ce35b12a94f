/*
 * Wraps one PreferenceStore in a final field, set once at construction.
 */
package app.ui.host;

import app.identity.PreferenceStore;

public final class HostPreferences {

    public final PreferenceStore preferences;

    public HostPreferences(PreferenceStore preferences) {
        this.preferences = preferences;
    }
}
