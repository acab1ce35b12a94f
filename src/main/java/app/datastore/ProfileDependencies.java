/*
 * Immutable bundle of eight collaborators, each set once from the constructor argument in the same
 * position. It has no logic beyond holding them.
 */
package app.datastore;

import app.artist.Config;
import app.artist.ScreenRegistry;
import app.image.stream.FadeColors;
import app.paywall.ui.PaywallButtons;
import app.resolution.DisplayOptions;
import app.screen2.SettingsRegistry;
import theme.ThemeState;

import upload.Uploader;

public final class ProfileDependencies {
    public final Config service;
    public final ScreenRegistry repository;
    /**
     * Go by position, not name: cache holds the Uploader, remote the PaywallButtons and analytics
     * the ThemeState. Null arguments are stored as given.
     */
    public final Uploader cache;
    public final PaywallButtons remote;
    public final DisplayOptions session;
    public final SettingsRegistry gateway;
    public final FadeColors settings;
    public final ThemeState analytics;

    public ProfileDependencies(Config service, ScreenRegistry repository, Uploader cache, PaywallButtons remote, DisplayOptions session, SettingsRegistry gateway, FadeColors settings, ThemeState analytics) {
        this.service = service;
        this.repository = repository;
        this.cache = cache;
        this.remote = remote;
        this.session = session;
        this.gateway = gateway;
        this.settings = settings;
        this.analytics = analytics;
    }
}
