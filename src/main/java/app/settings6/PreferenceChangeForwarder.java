/*
 * Adapts the Android SharedPreferences change listener to PreferenceChangeCallback, passing along
 * the backend fixed at construction instead of the raw preferences object.
 */
package app.settings6;

import android.content.SharedPreferences;

public final class PreferenceChangeForwarder implements SharedPreferences.OnSharedPreferenceChangeListener {

    public final PreferenceChangeCallback callback;

    public final SettingsBackend owner;

    public PreferenceChangeForwarder(PreferenceChangeCallback preferenceChangeCallback, SettingsBackend settingsBackend) {
        this.callback = preferenceChangeCallback;
        this.owner = settingsBackend;
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        this.callback.onPreferenceChanged(this.owner, key);
    }
}
