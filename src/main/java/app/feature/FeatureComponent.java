/*
 * Holds a feature source, a settings registry, an artists catalog and display options. It exposes
 * two values that are built the first time they are read. Each lazy value reads these dependencies
 * through a LazyProvider.
 */
package app.feature;

import app.artists.ArtistsCatalog;

import app.resolution.DisplayOptions;

import app.screen2.SettingsRegistry;

import kotlin.LazyKt;

import kotlin.Lazy;

public final class FeatureComponent {
    public final ArtistsCatalog cache;
    public final Lazy primaryLazy;
    public final Lazy secondaryLazy;
    public final FeatureSource source;
    public final DisplayOptions settings;
    public final SettingsRegistry store;

    public FeatureComponent(FeatureSource featureSource, SettingsRegistry settingsRegistry, ArtistsCatalog artistsCatalog, DisplayOptions displayOptions) {
        this.source = featureSource;
        this.store = settingsRegistry;
        this.cache = artistsCatalog;
        this.settings = displayOptions;
        // The fields are assigned before the lazies are created, so the providers see a fully
        // set-up component. Kind 0 builds the curated entry list and kind 1 builds the combined
        // flow.
        this.primaryLazy = LazyKt.lazy(new LazyProvider(this, 0));
        this.secondaryLazy = LazyKt.lazy(new LazyProvider(this, 1));
    }
}
