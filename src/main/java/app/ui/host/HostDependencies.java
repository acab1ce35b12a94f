/*
 * Holds the host preferences and host source handed to the host layer; of the three constructor
 * inputs, only these two are stored.
 */
package app.ui.host;

import app.timer.ApiClient;

public final class HostDependencies {
    public final HostPreferences preferences;
    public final HostSource host;

    public HostDependencies(HostPreferences preferences, HostSource host, ApiClient apiClient) {
        this.preferences = preferences;
        this.host = host;
    }
}
