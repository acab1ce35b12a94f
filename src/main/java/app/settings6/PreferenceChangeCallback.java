/*
 * Receives the owning SettingsBackend and the changed key after a preference change.
 */
package app.settings6;

public interface PreferenceChangeCallback {
    void onPreferenceChanged(SettingsBackend settingsBackend, String key);
}
