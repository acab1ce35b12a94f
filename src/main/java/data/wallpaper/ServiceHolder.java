/*
 * Wraps a single PlayerSnapshot in a final field, set once at construction.
 */
package data.wallpaper;

import app.settings8.PlayerSnapshot;

/**
 * Holds a [PlayerSnapshot].
 */
public final class ServiceHolder {

    public final PlayerSnapshot service;

    public ServiceHolder(final PlayerSnapshot service) {
        this.service = service;
    }
}
