package app.history;

import app.identity.SettingsSchema;

import app.flow3.EventBus;

import app.flow12.FlagHolder;
import app.flow12.SettingFlow;

import app.ui.screen.ScreenComposables;

import app.settings7.Logger;

import app.viewer.EmptyConfig;

import common.scope.Insets;

/**
 * Holds three id lists, each kept in step with one setting of the store.
 */
public final class HistoryManager implements AppHistory {
    public static final Logger logger = new Logger(6, "AppHistoryManager", false);
    public final SettingFlow archivedEntries;
    public final SettingFlow favoriteEntries;
    public final SettingFlow recentEntries;
    public final ConfigValueSource store;

    /**
     * The store must be a SettingsSchema, or the casts below throw ClassCastException.
     */
    public HistoryManager(ConfigValueSource store, EventBus eventBus) {
        this.store = store;
        EmptyConfig emptyConfig = EmptyConfig.INSTANCE;
        // Each list starts from EmptyConfig and holds it until its collector first emits.
        this.recentEntries = FlagHolder.create(emptyConfig);
        this.favoriteEntries = FlagHolder.create(emptyConfig);
        this.archivedEntries = FlagHolder.create(emptyConfig);
        SettingsSchema settingsSchema = (SettingsSchema) store;
        Insets insets = eventBus.insets;
        // The lists must exist before collection starts, because every emit writes into one of
        // them.
        ScreenComposables.launchCollect(settingsSchema.addressName, insets, new HistoryUpdater(this, 0));
        ScreenComposables.launchCollect(((SettingsSchema) store).cityName, insets, new HistoryUpdater(this, 1));
        ScreenComposables.launchCollect(((SettingsSchema) store).regionName, insets, new HistoryUpdater(this, 2));
    }
}
