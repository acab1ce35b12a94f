package app.providers;

import ads.inline.InlineAdUnitId;

import settings.Settings;

/**
 * Service container exposing lazily created members.
 */
public interface ServiceProvider {

    /**
     * Each read returns the container's lazily created instance.
     */
    Settings getSettings();

    InlineAdUnitId getSession();
}
